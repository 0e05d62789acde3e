/*
 * When invoked, forwards the eight captured arguments and the composer to the dispatcher. The Int
 * argument is ignored.
 */
package app.ui

class ParameterInvoker(
    private val dispatcher: Dispatcher3,
    val first: Any?,
    val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    val sixth: Any?,
    private val seventh: Any?,
    val eighth: Any?,
    private val flags: Int,
) : ArityFunction(2), TwoArgFunction<ComposerHandle, Int, Unit> {

    override fun invoke(p1: ComposerHandle, p2: Int) {
        // changed always has bit 0 set on top of whatever FlagUtils2 derives from flags.
        dispatcher.dispatch(
            first = first,
            second = second,
            third = third,
            fourth = fourth,
            fifth = fifth,
            sixth = sixth,
            seventh = seventh,
            eighth = eighth,
            composer = p1,
            changed = FlagUtils2.of(flags) or 1,
        )
    }

}
