/*
 * Holds a string and a character sequence and returns them through one handle method, which
 * branches on id modulo a value derived from DispatchKey. Branch 1 gives text, 2 gives chars, 4008
 * and any other branch give null, and 3853 throws a TextFormatException. The getters and dispatch
 * each pass a fixed or given id into handle and cast the result to the type they return.
 */
package app.ui

class TextHolder(
    @JvmField val text: String,
    @JvmField val chars: CharSequence
) : FlowSource2 {

    private fun handle(id: Int, vararg args: Any?): Any? {
        val sequence: CharSequence?
        when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> sequence = text
            2 -> sequence = chars
            3853 -> {
                val builder = StringBuilder().append(text)
                val base = (SeedProvider.value() xor 0xffffcd26.toInt()).toShort()
                val seed = SeedProvider.value()
                val offset = ((seed or 0xffff8214.toInt()) and (seed.inv() or (-32236).inv())).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = CharMapper.of(codePoint)
                    val value = mapper.toIndex(codePoint)
                    val shifted = base + count
                    // (shifted and value) + (shifted or value) equals shifted + value, so each
                    // index becomes base + count + value - offset before being mapped back.
                    codePoints[count] = mapper.fromIndex((shifted and value) + (shifted or value) - offset)
                    count++
                }
                // The message is text, then the decoded part, then chars cut by TextShortener to
                // 64, then a closing quote.
                val message = builder.append(String(codePoints, 0, count))
                    .append(TextShortener.shorten(chars, 64)).append('"')
                    .toString()
                throw TextFormatException(message)
            }
            4008 -> sequence = null
            else -> return null
        }
        return sequence
    }

    override val first: Continuation2?
        get() {
            return handle(415719) as Continuation2?
        }

    override val second: Continuation2?
        get() {
            return handle(469018) as Continuation2?
        }

    fun readText(): String? =
        handle(53145) as String?

    fun readChars(): CharSequence? =
        handle(166077) as CharSequence?

    override fun dispatch(id: Int, vararg args: Any?): Any? =
        handle(id, *args)

}
