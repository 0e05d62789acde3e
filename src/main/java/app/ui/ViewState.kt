/*
 * Holds the inputs of a keyed element and maps them onto a KeyEventJobs state. createState builds
 * a fresh state, saveTo pushes current values into an existing one, and render writes each input
 * into the holder's properties under keys built at runtime. Field names differ from the state's
 * parameter names: source becomes cameraController, resolver becomes inputParams, checked becomes
 * keepScreenOn, title becomes hint and kind becomes placement. Any change must keep both mappings
 * in step. equals and hashCode treat value fields by equality but the three callbacks by identity.
 */
package app.ui

class ViewState(
    val source: ChunkSource?,
    val resolver: RecordResolver?,
    val checked: Boolean,
    val title: String?,
    val kind: ValueKind?,
    val onConfirm: ValueProducer<Unit>,
    val subtitle: String?,
    val onSelect: ValueProducer<Unit>?,
    val onDismiss: ValueProducer<Unit>?,
    val enabled: Boolean
) : AbstractKeyedHolder<KeyEventJobs>() {

    override fun createState(): KeyEventJobs {
        return KeyEventJobs(
            onConfirm = onConfirm,
            subtitle = subtitle,
            onSelect = onSelect,
            onDismiss = onDismiss,
            enabled = enabled,
            cameraController = source,
            inputParams = resolver,
            keepScreenOn = checked,
            hint = title,
            placement = kind
        )
    }

    /**
     * enabled is assigned directly, while the other nine values go to update by position. onSelect
     * and onDismiss share a type, so swapping them would still compile but would wire the wrong
     * callbacks.
     */
    override fun saveTo(state: KeyEventJobs) {
        state.enabled = enabled
        state.update(onConfirm, subtitle, onSelect, onDismiss, source, resolver, checked, title, kind)
    }

    /**
     * Sets the holder's name, then stores all ten fields as properties. Each key comes either from
     * a decoder helper given seed-derived shorts or from an inline loop that rewrites code points.
     */
    override fun render(holder: TransitionHolder) {
        // Name and property keys are stored encoded and decoded here at runtime
        holder.setName(
            LabelDecoder.decode(
                "",
                (PrimarySeed.value() xor 0x103c).toShort(),
                (PrimarySeed.value() xor 0x43be).toShort()
            )
        )

        val resolverProperties = holder.getProperties()
        // The seed is XORed with a constant, then narrowed to Short and widened back, so the shift
        // is sign-extended into -32768..32767.
        val resolverShift = (LayoutSeed.value() xor 0xffffe697.toInt()).toShort().toInt()
        val resolverCodes = IntArray("".length)
        val resolverReader = CodePointReader("")
        var resolverLength = 0
        // Each code point is decoded to a number, offset by shift plus its position, and
        // re-encoded. For example, with shift 5 the point at position 2 gains 7.
        while (resolverReader.hasNext()) {
            val codePoint = resolverReader.next()
            val codec = GlyphCodec.of(codePoint)
            resolverCodes[resolverLength] = codec.encode(resolverShift + resolverLength + codec.decode(codePoint))
            resolverLength++
        }
        // The array is sized by UTF-16 length, but code points can be fewer when surrogate pairs
        // occur, so only the filled prefix forms the key.
        resolverProperties.set(String(resolverCodes, 0, resolverLength), resolver)

        holder.getProperties()
            .set(TextDecoder.decode("", (ScopeSeed.value() xor 0x62d8).toShort()), source)

        val checkedProperties = holder.getProperties()
        val checkedMask = (FrameSeed.value() xor 0xffffa6e0.toInt()).toShort().toInt()
        val checkedStep = (FrameSeed.value() xor 0xffffbcaf.toInt()).toShort().toInt()
        val checkedCodes = IntArray("".length)
        val checkedReader = CodePointReader("")
        var checkedLength = 0
        while (checkedReader.hasNext()) {
            val codePoint = checkedReader.next()
            val codec = GlyphCodec.of(codePoint)
            // The offset is subtracted here: position times step, XORed with mask. For step 3 and
            // mask 1 at position 2, it subtracts 6 xor 1 = 7.
            checkedCodes[checkedLength] =
                codec.encode(codec.decode(codePoint) - ((checkedLength * checkedStep) xor checkedMask))
            checkedLength++
        }
        val checkedKey = String(checkedCodes, 0, checkedLength)
        // title is set on whatever putFlag returns after storing checked, not on a fresh
        // getProperties() call.
        ElementSupport.putFlag(checked, checkedProperties, checkedKey, holder)
            .set(
                WordDecoder.decode(
                    "",
                    (FrameSeed.value() xor 0xffff90b4.toInt()).toShort(),
                    (FrameSeed.value() xor 0xffff8de7.toInt()).toShort()
                ),
                title
            )

        val kindProperties = holder.getProperties()
        val kindShift = (RouteSeed.value() xor 0xffff94c7.toInt()).toShort().toInt()
        val kindCodes = IntArray("".length)
        val kindReader = CodePointReader("")
        var kindLength = 0
        while (kindReader.hasNext()) {
            val codePoint = kindReader.next()
            val codec = GlyphCodec.of(codePoint)
            // Subtracts shift plus position. Shift 4 at position 3 lowers the value by 7.
            kindCodes[kindLength] = codec.encode(codec.decode(codePoint) - (kindShift + kindLength))
            kindLength++
        }
        kindProperties.set(String(kindCodes, 0, kindLength), kind)

        val confirmProperties = holder.getProperties()
        val confirmMask = (RouteSeed.value() xor 0xfffffa3b.toInt()).toShort().toInt()
        val confirmCodes = IntArray("".length)
        val confirmReader = CodePointReader("")
        var confirmLength = 0
        while (confirmReader.hasNext()) {
            val codePoint = confirmReader.next()
            val codec = GlyphCodec.of(codePoint)
            // Adds mask XOR position. Mask 8 at position 3 adds 8 xor 3 = 11.
            confirmCodes[confirmLength] = codec.encode((confirmMask xor confirmLength) + codec.decode(codePoint))
            confirmLength++
        }
        confirmProperties.set(String(confirmCodes, 0, confirmLength), onConfirm)

        holder.getProperties()
            .set(PhraseDecoder.decode("", (LayoutSeed.value() xor 0xffffd653.toInt()).toShort()), onDismiss)

        holder.getProperties()
            .set(
                TokenDecoder.decode(
                    "",
                    (ModuleSeed.value() xor 0xffffe734.toInt()).toShort(),
                    (ModuleSeed.value() xor 0xffffe84c.toInt()).toShort()
                ),
                onSelect
            )

        val subtitleProperties = holder.getProperties()
        val subtitleBase = (ScopeSeed.value() xor 0x60d).toShort().toInt()
        val subtitleStep = (ScopeSeed.value() xor 0x7522).toShort().toInt()
        val subtitleCodes = IntArray("".length)
        val subtitleReader = CodePointReader("")
        var subtitleLength = 0
        while (subtitleReader.hasNext()) {
            val codePoint = subtitleReader.next()
            val codec = GlyphCodec.of(codePoint)
            val value = codec.decode(codePoint)
            // The offset XORs a table entry, cycling by position modulo table size, with twice
            // base plus position times step. With base 1 and step 2 at position 1, that gives
            // table[1] xor 4.
            subtitleCodes[subtitleLength] = codec.encode(
                (TextDecoder.table[subtitleLength % TextDecoder.table.size] xor
                    (subtitleBase + subtitleBase + subtitleLength * subtitleStep)) + value
            )
            subtitleLength++
        }
        subtitleProperties.set(String(subtitleCodes, 0, subtitleLength), subtitle)

        val enabledProperties = holder.getProperties()
        val enabledShift = (ScopeSeed.value() xor 0x5920).toShort().toInt()
        val enabledCodes = IntArray("".length)
        val enabledReader = CodePointReader("")
        var enabledLength = 0
        while (enabledReader.hasNext()) {
            val codePoint = enabledReader.next()
            val codec = GlyphCodec.of(codePoint)
            enabledCodes[enabledLength] =
                codec.encode(codec.decode(codePoint) - (enabledShift + enabledShift + enabledLength))
            enabledLength++
        }
        enabledProperties.set(String(enabledCodes, 0, enabledLength), enabled)
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a plain
     * ViewState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (javaClass != other.javaClass) {
            return false
        }
        other as ViewState
        if (source != other.source) {
            return false
        }
        if (resolver != other.resolver) {
            return false
        }
        if (checked != other.checked) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (kind != other.kind) {
            return false
        }
        // The callbacks compare by identity, so a new lambda with the same body makes two states
        // unequal.
        if (onConfirm !== other.onConfirm) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (onSelect !== other.onSelect) {
            return false
        }
        if (onDismiss !== other.onDismiss) {
            return false
        }
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Folds fields in the same order as equals and multiplies by 31 after each step. Null
        // fields contribute 0.
        var result = (source?.hashCode() ?: 0) * 31
        result = (result + (resolver?.hashCode() ?: 0)) * 31
        // checked is mixed in through ElementSupport.hashFlag, which gets the running result and
        // the multiplier 31.
        result = ElementSupport.hashFlag(checked, result, 31)
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + (kind?.hashCode() ?: 0)) * 31
        result = (onConfirm.hashCode() + result) * 31
        result = (result + (subtitle?.hashCode() ?: 0)) * 31
        result = (result + (onSelect?.hashCode() ?: 0)) * 31
        result = (result + (onDismiss?.hashCode() ?: 0)) * 31
        // enabled is added last, with no trailing multiply.
        return enabled.hashCode() + result
    }
}
