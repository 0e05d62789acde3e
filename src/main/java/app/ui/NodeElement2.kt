/*
 * Holds toggle settings that create or refresh a ToggleItem, describe themselves into an
 * InspectionRecord, and compare by value. bind sets the label, then stores each field in
 * info.canvas under a key built at runtime. The visible entry goes through
 * SharedOutlines.recordFlag, and the map it returns receives the kind entry.
 */
package app.ui

internal class NodeElement2(
    val enabled: Boolean,
    val callback: ChunkSource?,
    val resolver: RecordResolver?,
    val visible: Boolean,
    val kind: ValueKind2?,
    val onToggle: SingleArgFunction<in Boolean, Unit>,
) : AbstractKeyedHolder<ToggleItem>() {
    override fun create(): ToggleItem =
        ToggleItem(enabled, callback, resolver, visible, kind, onToggle)

    /**
     * update hands the same six fields, in the same order as create, to assign on the existing
     * node.
     */
    override fun update(node: ToggleItem) =
        node.assign(enabled, callback, resolver, visible, kind, onToggle)

    override fun bind(info: InspectionRecord) {
        // Property names are decoded at runtime from their obfuscated form.
        val nameSeed = (SeedProvider.value() xor 0xffffeee5.toInt()).toShort()
        val nameStep = (SeedProvider.value() xor 0xfffff614.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasMore()) {
            val code = nameReader.nextCode()
            val mapper = CharMapper.forCode(code)
            // The shift is position times nameStep, XORed with nameSeed, then added to the mapped
            // offset.
            nameCodes[nameLength] = mapper.fromOffset((nameLength * nameStep xor nameSeed.toInt()) + mapper.toOffset(code))
            nameLength++
        }
        info.label = String(nameCodes, 0, nameLength)
        // The record's own value is stored under the first decoded key and callback under the
        // second.
        info.canvas[DualKeyDecoder.decode(
            "",
            (SaltProvider.value() xor 0x5878).toShort(),
            (SaltProvider.value() xor 0x1533).toShort()
        )] = info.value
        info.canvas[SingleKeyDecoder.decode(
            "",
            (SeedProvider.value() xor 0xfffff6ec.toInt()).toShort()
        )] = callback

        val resolverProperties = info.canvas
        val resolverShift = (MaskProvider.value() xor 0xffffb387.toInt()).toShort()
        val resolverCodes = IntArray("".length)
        val resolverReader = CodePointReader("")
        var resolverLength = 0
        while (resolverReader.hasMore()) {
            val code = resolverReader.nextCode()
            val mapper = CharMapper.forCode(code)
            // Three times resolverShift plus the position is subtracted from the offset; at
            // position 2 that is 3·shift + 2.
            resolverCodes[resolverLength] =
                mapper.fromOffset(mapper.toOffset(code) - (resolverShift + resolverShift + resolverShift + resolverLength))
            resolverLength++
        }
        resolverProperties[String(resolverCodes, 0, resolverLength)] = resolver

        val visibleProperties = info.canvas
        val visibleSeed = (KeyProvider.value() xor 0xfffffda2.toInt()).toShort()
        val visibleStep = (KeyProvider.value() xor 0xffffc75e.toInt()).toShort()
        val visibleCodes = IntArray("".length)
        val visibleReader = CodePointReader("")
        var visibleLength = 0
        while (visibleReader.hasMore()) {
            val code = visibleReader.nextCode()
            val mapper = CharMapper.forCode(code)
            visibleCodes[visibleLength] =
                mapper.fromOffset(mapper.toOffset(code) - (visibleLength * visibleStep xor visibleSeed.toInt()))
            visibleLength++
        }
        val visibleKey = String(visibleCodes, 0, visibleLength)
        // kind is stored in the map that recordFlag returns, not directly in info.canvas.
        val kindProperties = SharedOutlines.recordFlag(visible, visibleProperties, visibleKey, info)

        val kindBase = (SaltProvider.value() xor 0x1ee4).toShort()
        val kindOffset = (SaltProvider.value() xor 0x2809).toShort()
        val kindCodes = IntArray("".length)
        val kindReader = CodePointReader("")
        var kindLength = 0
        while (kindReader.hasMore()) {
            val code = kindReader.nextCode()
            val mapper = CharMapper.forCode(code)
            kindCodes[kindLength] = mapper.fromOffset(mapper.toOffset(code) - (kindBase + kindLength) + kindOffset)
            kindLength++
        }
        kindProperties[String(kindCodes, 0, kindLength)] = kind

        info.canvas[ShortKeyDecoder.decode(
            "",
            (SaltProvider.value() xor 0x6e53).toShort()
        )] = onToggle
    }

    /**
     * onToggle is compared by reference identity, while every other field uses equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement2) return false
        if (enabled != other.enabled) return false
        if (callback != other.callback) return false
        if (resolver != other.resolver) return false
        if (visible != other.visible) return false
        if (kind != other.kind) return false
        if (onToggle !== other.onToggle) return false
        
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31. kind contributes ValueKind2.hashOf
     * of its typeCode rather than its own hashCode, and a null callback, resolver or kind adds 0.
     */
    override fun hashCode(): Int {
        var h = 0
        h = h * 31 + enabled.hashCode()
        h = h * 31 + (callback?.hashCode() ?: 0)
        h = h * 31 + (resolver?.hashCode() ?: 0)
        h = h * 31 + visible.hashCode()
        h = h * 31 + (kind?.typeCode()?.let(ValueKind2::hashOf) ?: 0)
        h = h * 31 + onToggle.hashCode()
        
        return h
    }
}
