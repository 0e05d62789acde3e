/*
 * Holds a layout configuration (density info, layout direction, insets and a packed timeout) and
 * derives font scale and scaled density from the density object. The companion object holds one
 * shared supplier of instances. toString appends each field in a fixed order, each preceded by
 * label text. That text comes either from a decoder call or from a loop that rewrites each code
 * point using keys from the key sources. The result ends with a closing parenthesis.
 */
package app.ui

@Suppress("SpellCheckingInspection")
class LayoutMetrics(
    val density: DensityInfo,
    val layoutDirection: LayoutDirectionMode,
    val insets: ListCollector6Insets,
    val timeoutNanos: PackedLong
) {
    /**
     * Both derived values are read from density once, at construction, and are not recomputed
     * afterwards.
     */
    val fontScale: Float = density.fontScaleValue()
    val scaledDensity: Float = density.scaledDensityValue()

    companion object CommonParcelableCreator {
        val supplier: Supplier2<LayoutMetrics> = LayoutMetricsSupplier()
    }

    override fun toString(): String {
        val sb = StringBuilder(StringCrypt.decodeLegacy("", (KeySource1.value() xor 0xfffff17b.toInt()).toShort()))
        sb.append(density)
        sb.append(StringDecoder2.decodeText("", (KeySource3.value() xor 0x3232).toShort()))
        sb.append(fontScale)
        sb.append(CryptoUtils.decode("", (KeySource2.value() xor 0xfffff25e.toInt()).toShort()))
        sb.append(scaledDensity)

        // Each output code in the following loop is the decoded code point plus addKey, minus
        // subtractKey, plus its position; at position 2 it is addKey + 2 + decoded - subtractKey.
        val addKey = (KeySource4.value() xor 0xffffa3f1.toInt()).toShort()
        val subtractKey = (KeySource4.value() xor 0xffffb91a.toInt()).toShort()
        // Sized by the source's char count, which is never less than its code point count, so the
        // write index stays in range.
        val firstCodes = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasMore()) {
            val codePoint = firstReader.nextCode()
            val transform = CodeTransform.of(codePoint)
            firstCodes[firstLength] = transform.encode(addKey + firstLength + transform.decode(codePoint) - subtractKey)
            firstLength++
        }
        sb.append(String(firstCodes, 0, firstLength))
        sb.append(layoutDirection)

        val xorKey = (KeySource1.value() xor 0xffffc916.toInt()).toShort()
        val stepKey = (KeySource1.value() xor 0xffffc5f2.toInt()).toShort()
        val secondCodes = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondLength = 0
        while (secondReader.hasMore()) {
            val codePoint = secondReader.nextCode()
            val transform = CodeTransform.of(codePoint)
            val decoded = transform.decode(codePoint)
            // Adds the decoded code point to this position's key table entry (cycling through the
            // table) xored with twice xorKey plus position times stepKey.
            secondCodes[secondLength] = transform.encode(
                (StringCrypt.keyTable[secondLength % StringCrypt.keyTable.size].toInt()
                        xor (xorKey + xorKey + secondLength * stepKey)) + decoded
            )
            secondLength++
        }
        sb.append(String(secondCodes, 0, secondLength))
        sb.append(insets)

        val offsetKey = (KeySource2.value() xor 0xffffbcee.toInt()).toShort()
        val thirdCodes = IntArray("".length)
        val thirdReader = CodePointReader("")
        var thirdLength = 0
        while (thirdReader.hasMore()) {
            val codePoint = thirdReader.nextCode()
            val transform = CodeTransform.of(codePoint)
            // Subtracts twice offsetKey plus the position from each decoded code point.
            thirdCodes[thirdLength] = transform.encode(transform.decode(codePoint) - (offsetKey + offsetKey + thirdLength))
            thirdLength++
        }
        sb.append(String(thirdCodes, 0, thirdLength))
        sb.append(timeoutNanos)
        sb.append(')')
        return sb.toString()
    }
}
