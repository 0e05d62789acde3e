/*
 * Lets a composable content lambda, together with the provided values it captured, be called as a
 * plain two-argument function. invoke casts its arguments to a Composer and an Int, then reruns
 * the content through Sink2.provide.
 */
package app.ui

internal class ComposeLambda3(
    @JvmField val arguments: Array<out Pair3<*>>,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val changed: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The stored changed flags, with the lowest bit set, go through refreshChangedFlags; the
     * changed parameter passed in is not used.
     */
    fun invokeContent(c: Composer, changed: Int) {

        // Runs the content again with the captured values provided
        Sink2.provide(
            *arguments,
            content = this.content,
            composer = c,
            changed = refreshChangedFlags(this.changed or 0b0001)
        )

    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeContent(p1 as Composer, (p2 as Int).toInt())
        return Unit
    }
}
