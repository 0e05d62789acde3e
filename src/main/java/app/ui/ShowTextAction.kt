/*
 * Sets a target's text to a string computed at call time. Each code point from the cursor is
 * mapped through its Durations mapper, minus three times a runtime key plus its position, and then
 * setText runs once.
 */
package app.ui

class ShowTextAction : Function1<AnimationTarget, Unit>
{
    override fun invoke(target: AnimationTarget)
    {
        // Decodes an obfuscated string
        val key = (SeedGenerator.nextShort().toInt() xor 0xffffdc1f.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext())
        {
            val code = cursor.next()
            val mapper = Durations.describe(code)
            codes[index] = mapper.decodeIdentifier(mapper.serializeHtml(code) - (key + key + key + index))
            index++
        }
        target.setText(String(codes, 0, index))
    }
}
