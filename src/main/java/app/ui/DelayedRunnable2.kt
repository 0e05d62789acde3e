/*
 * A job that, when run as a Runnable, cancels itself with a timeout failure built from timeMillis
 * and its context's delay. describe appends the timeout to the parent's description.
 */
package app.ui

class DelayedRunnable2<in U, T : U>(
    @JvmField val timeMillis: Long,
    cont: Continuation2<U>
) : ScopedJob<T>(cont.context, cont), Runnable {
    override fun run() {
        // The job passes itself, so the failure is built with a reference to this job.
        cancelWith(TimeoutFailures.create(timeMillis, ContextLookups.delayOf(context), this))
    }

    override fun describe(): String {
        val builder = StringBuilder().append(super.describe())
        val first = SwitchSeed.value()
        val base = (first xor 0x6996).toShort()
        val second = SwitchSeed.value()
        val offset = (second xor 0x7489).toShort()
        val chars = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val table = GlyphTable.of(codePoint)
            chars[count] = table.fromIndex(table.toIndex(codePoint) - (base + count) + offset)
            count++
        }
        // Ends the description with timeMillis and a closing parenthesis after the generated text.
        return builder.append(String(chars, 0, count)).append(timeMillis).append(')').toString()
    }
}
