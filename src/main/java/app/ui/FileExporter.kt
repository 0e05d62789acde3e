/*
 * Copies three properties of the picker element into the animation target, in order: mediaType,
 * mediaTypeFn and format. Each value is written into a fresh target.first() entry set under a key
 * that is built at runtime. Two keys are assembled code by code through GlyphCodec, and the third
 * comes from LabelDecoder.
 */
package app.ui

internal class FileExporter(
    val element: PickerElement
) : LambdaBase(1), Function1<AnimationTarget, Unit> {
    override fun invoke(target: AnimationTarget) {
        // Each of the three writes takes its own result from target.first(), so the writes do not
        // share one entry set.
        val typeEntries = target.first()
        val mediaType = element.mediaType
        // Key names are decoded at runtime from their obfuscated form.
        val typeShift = (ShiftSeed.key() xor 0xffffeb48.toInt()).toShort()
        val typeCodes = IntArray("".length)
        val typeCursor = CharCursor("")
        var i = 0
        while (typeCursor.hasMore()) {
            val code = typeCursor.nextCode()
            val codec = GlyphCodec.of(code)
            // Each code is shifted by three times typeShift plus its position i. Afterwards i is
            // the number of codes filled, which bounds the String built below.
            typeCodes[i] = codec.fromCode(typeShift + typeShift + typeShift + i + codec.toCode(code))
            i++
        }
        typeEntries.write(String(typeCodes, 0, i), mediaType)

        val fnEntries = target.first()
        val mediaTypeFn = element.mediaTypeFn
        // The key is decoded from two values derived from OffsetSeed.key(), and mediaTypeFn is
        // stored under it.
        fnEntries.write(
            LabelDecoder.decode("", (OffsetSeed.key() xor 0xaf2).toShort(), (OffsetSeed.key() xor 0x2121).toShort()),
            mediaTypeFn
        )

        val formatEntries = target.first()
        val format = element.format
        val formatShift = (PadSeed.key() xor 0xffffff55.toInt()).toShort()
        val formatOffset = (PadSeed.key() xor 0xfffff986.toInt()).toShort()
        val formatCodes = IntArray("".length)
        val formatCursor = CharCursor("")
        var j = 0
        while (formatCursor.hasMore()) {
            val code = formatCursor.nextCode()
            val codec = GlyphCodec.of(code)
            // This step undoes a shift: it subtracts formatShift plus the position j, then
            // formatOffset.
            formatCodes[j] = codec.fromCode(codec.toCode(code) - (formatShift + j) - formatOffset)
            j++
        }
        formatEntries.write(String(formatCodes, 0, j), format)
    }
}
