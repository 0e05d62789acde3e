/*
 * Carries the offsets, size callback, scale, size, corner radius, elevation, clipping flag and
 * touch handler that configure an AnimationSpecNode. The create method builds a node from these
 * values, and update pushes them into an existing node. The equals and hashCode methods cover all
 * ten constructor fields. The three lambdas are compared by identity, so a new lambda instance
 * makes two otherwise identical elements unequal. The inspectProperties method registers a name
 * and seven of the fields under keys built at runtime.
 */
package app.ui

/**
 * Modifier element that creates and updates an [AnimationSpecNode].
 */
internal class AnimationSpec(
    val sourceOffset: (IntSize) -> Offset,
    val targetOffset: ((IntSize) -> Offset)? = null,
    val onSizeChanged: ((PackedSize) -> Unit)? = null,
    val scale: Float = Float.NaN,
    val useDefaults: Boolean = false,
    val size: PackedSize = PackedSize.Zero,
    val cornerRadius: FloatDp = FloatDp.Zero,
    val elevation: FloatDp = FloatDp.Zero,
    val clippingEnabled: Boolean = true,
    val touchHandler: TouchHandler3,
) : ModifierNodeElement2<AnimationSpecNode>() {
    /**
     * Arguments follow constructor order, and the node constructor must accept them in this
     * positional order.
     */
    override fun create() = AnimationSpecNode(
        sourceOffset,
        targetOffset,
        onSizeChanged,
        scale,
        useDefaults,
        size,
        cornerRadius,
        elevation,
        clippingEnabled,
        touchHandler
    )

    override fun update(node: AnimationSpecNode) {
        // This order differs from create, because onSizeChanged comes after clippingEnabled. If
        // either node signature changes, each call must be matched by position.
        node.update(
            sourceOffset,
            targetOffset,
            scale,
            useDefaults,
            size,
            cornerRadius,
            elevation,
            clippingEnabled,
            onSizeChanged,
            touchHandler
        )
    }

    /**
     * Uses the usual 31-multiplier fold over the fields that equals checks, and a null lambda adds
     * 0. Identity-equal lambdas share a hash code, so equal elements always hash alike.
     */
    override fun hashCode(): Int {
        var result = sourceOffset.hashCode()
        result = 31 * result + (targetOffset?.hashCode() ?: 0)
        result = 31 * result + scale.hashCode()
        result = 31 * result + useDefaults.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + clippingEnabled.hashCode()
        result = 31 * result + (onSizeChanged?.hashCode() ?: 0)
        result = 31 * result + touchHandler.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationSpec) return false

        // Reference comparison means two separate lambdas with the same behaviour count as
        // different.
        if (sourceOffset !== other.sourceOffset) return false
        if (targetOffset !== other.targetOffset) return false
        if (scale != other.scale) return false
        if (useDefaults != other.useDefaults) return false
        if (size != other.size) return false
        if (cornerRadius != other.cornerRadius) return false
        if (elevation != other.elevation) return false
        if (clippingEnabled != other.clippingEnabled) return false
        if (onSizeChanged !== other.onSizeChanged) return false
        // Unlike the lambdas, touchHandler is compared with its own equals.
        if (touchHandler != other.touchHandler) return false

        return true
    }

    /**
     * Only sourceOffset, targetOffset, scale, size, cornerRadius, elevation and clippingEnabled
     * are registered as properties. The useDefaults flag, onSizeChanged and touchHandler are not
     * shown to the inspector.
     */
    override fun InspectorInfo.inspectProperties() {
        name = StringCrypt.decodeLegacy("", (SeedProvider.current() xor 0x56f3).toShort())
        properties[ProcessUtils.decode("", (SeedSupplier.current() xor 0x34f5).toShort())] = sourceOffset

        // Property keys are decoded code point by code point.
        val targetShift = (SeedSupplier.current() xor 0x552).toShort()
        // The array is sized by the string's char count, which bounds the number of code points.
        // Each code point uses at least one char, so targetLength can never pass the array's end.
        val targetCodes = IntArray("".length)
        val targetIterator = CodePointIterator("")
        var targetLength = 0
        while (targetIterator.hasNext()) {
            val codePoint = targetIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is shifted by a term from the StringCrypt key table, chosen
            // cyclically by position and mixed with targetShift plus the position.
            targetCodes[targetLength] = codec.fromInt(
                codec.toInt(codePoint) -
                    (StringCrypt.KEY[targetLength % StringCrypt.KEY.size].toInt() xor (targetShift + targetLength))
            )
            targetLength++
        }
        properties[String(targetCodes, 0, targetLength)] = targetOffset

        properties[CacheUtils.decodeWithOffset(
            "",
            (SlotStore.slot1() xor 0x4f88).toShort(),
            (SlotStore.slot1() xor 0x2d09).toShort()
        )] = scale

        // Unlike the target key, this offset uses sizeShift twice and grows by sizeStep per
        // position. It is added to the code point rather than subtracted.
        val sizeShift = (SlotStore.slot1() xor 0xc5b).toShort()
        val sizeStep = (SlotStore.slot1() xor 0x49aa).toShort()
        val sizeCodes = IntArray("".length)
        val sizeIterator = CodePointIterator("")
        var sizeLength = 0
        while (sizeIterator.hasNext()) {
            val codePoint = sizeIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.toInt(codePoint)
            sizeCodes[sizeLength] = codec.fromInt(
                (StringCrypt.KEY[sizeLength % StringCrypt.KEY.size].toInt() xor
                    (sizeShift + sizeShift + sizeLength * sizeStep)) + decoded
            )
            sizeLength++
        }
        properties[String(sizeCodes, 0, sizeLength)] = size

        val radiusShift = (SlotStore.slot1() xor 0x5785).toShort()
        val radiusCodes = IntArray("".length)
        val radiusIterator = CodePointIterator("")
        var radiusLength = 0
        while (radiusIterator.hasNext()) {
            val codePoint = radiusIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // This key needs no key-table lookup, only a linear offset of twice radiusShift plus
            // the position.
            radiusCodes[radiusLength] = codec.fromInt(codec.toInt(codePoint) - (radiusShift + radiusShift + radiusLength))
            radiusLength++
        }
        properties[String(radiusCodes, 0, radiusLength)] = cornerRadius

        properties[CryptoUtil.decode("", (SeedGenerator.seedB() xor 0xffff81a0.toInt()).toShort())] = elevation

        val clippingShift = (SlotStore.slot1() xor 0x34a4).toShort()
        val clippingCodes = IntArray("".length)
        val clippingIterator = CodePointIterator("")
        var clippingLength = 0
        while (clippingIterator.hasNext()) {
            val codePoint = clippingIterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The clipping key adds the linear offset rather than subtracting it, so its direction
            // is the reverse of the radius key.
            clippingCodes[clippingLength] = codec.fromInt(
                clippingShift + clippingShift + clippingLength + codec.toInt(codePoint)
            )
            clippingLength++
        }
        properties[String(clippingCodes, 0, clippingLength)] = clippingEnabled
    }
}
