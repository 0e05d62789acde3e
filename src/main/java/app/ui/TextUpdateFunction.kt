/*
 * Sets an animation target's text to a string built on every call from code points, each decoded
 * with two seed-derived keys and its position.
 */
package app.ui

class TextUpdateFunction : LambdaBase<Unit>(1), (AnimationTarget) -> Unit {
    override fun invoke(p: AnimationTarget) {
        applyText(p)
    }

    fun applyText(target: AnimationTarget) {
        val key0 = (SeedSource.value() xor 0xffff9038.toInt()).toShort()
        val key1 = (SeedSource.value() xor 0xffff8618.toInt()).toShort()
        val orig = ""
        val arr0 = IntArray(orig.length)
        var iter0 = 0
        val iter1 = StringCursor(orig)
        // Decodes the stored text one code point at a time.
        while (iter1.hasMore()) {
            val codepoint = iter1.nextCodePoint()
            val obj = CharDecoder.of(codepoint)
            // The value passed to decode is key0 + key1 + position + offset, so at position 2 the
            // sum is 2 more than it would be at position 0.
            arr0[iter0] = obj
                .decode(key0 + iter0 + obj.offset(codepoint) + key1)
            iter0++
        }
        val obj2 = String(arr0, 0, iter0)
        target.setText(obj2)
    }
}
