/*
 * Configures a TransitionHolder2. configure decodes one string and sets it as the target's label,
 * then decodes a second string and draws it on the target's canvas together with owner. Both
 * decodes walk the text by code point, shift each value through its own CharDecoder by an amount
 * that depends on the position, and rebuild a String from the results.
 */
package app.ui

internal class SessionConfigLambda(val owner: Owner) : LambdaBase<Unit>(1),
    SingleArgFunction<Any?, Unit> {
    override fun invoke(p1: Any?) {
        this.configure(p1 as TransitionHolder2)
    }

    fun configure(target: TransitionHolder2) {
        val view = ""
        // toShort keeps only the low 16 bits of the xor result, and the Short is sign-extended
        // when it is added to Int values.
        val key = (RandomSource2.nextValue() xor 0x76E8).toShort()
        // The array is sized by UTF-16 length, which is never smaller than the number of code
        // points; index counts the slots actually filled.
        val output = IntArray(view.length)
        var index = 0
        val cursor = StringCursor(view)
        var step = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            val offset = decoder.decodeOffset(codePoint)
            // Key and position are added to the offset, so with key 5, step 2 and offset 10 the
            // encoded value is 17.
            val shift = key + step + offset
            output[index++] = decoder.encode(shift)
            step++
        }
        target.setLabel(String(output, 0, index))
        val canvas = target.getCanvas()
        val content = ""
        val key2 = (PcgRandom.seedValue() xor 0xFFFFF289.toInt()).toShort()
        val output2 = IntArray(content.length)
        var index2 = 0
        val cursor2 = StringCursor(content)
        var step2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            val offset = decoder.decodeOffset(codePoint)
            // Here three times key2 plus the position is subtracted, so key2 2, step 1 and offset
            // 20 give 13.
            val shift = key2 + key2 + key2 + step2
            output2[index2++] = decoder.encode(offset - shift)
            step2++
        }
        canvas.draw(String(output2, 0, index2), owner)
    }
}
