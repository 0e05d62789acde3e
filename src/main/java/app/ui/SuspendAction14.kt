/*
 * Runs a coroutine body that calls layer.refresh once when first resumed and then completes with
 * Unit. invoke builds a fresh instance through create and runs it at once, so each call starts
 * from the first step.
 */
package app.ui

/**
 * Suspend routine that refreshes [layer].
 */
internal class SuspendAction14(
    private val layer: IconClipPath,
    completion: Continuation2<Any>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Request2, Continuation2<in Unit>, Any?> {
    /**
     * Selects the step: 0 runs the refresh, and any other value throws IllegalStateException with
     * a message built from SharedKey values.
     */
    private var label = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        return when (this.label) {
            0 -> {
                layer.refresh()
                Unit
            }
            else -> {
                // decode the error message
                val first = (SharedKey.next() xor 0xffffc783.toInt()).toShort().toInt()
                val second = (SharedKey.next() xor 0xffffc49e.toInt()).toShort().toInt()
                val chars = IntArray("".length)
                val reader = CodePointIterator("")
                var i = 0
                while (reader.hasNext()) {
                    val c = reader.nextInt()
                    val table = CharTable.of(c)
                    // Each code point is moved forward by first plus second plus its index.
                    chars[i] = table.charAt(first + i + table.indexOf(c) + second)
                    i++
                }
                throw IllegalStateException(String(chars, 0, i))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> = (SuspendAction14(layer, completion as Continuation2<Any>))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Request2, p2: Continuation2<in Unit>) = (create(p1, p2 as Continuation2<*>) as SuspendAction14).invokeSuspend(Unit)
}
