/*
 * Forwards the stored modifier, window flags and draw params, together with the composer, to
 * ActionDispatcher4.
 */
package app.ui

internal class FragmentActionLambda(
    private val modifier: UiModifier,
    private val state: WindowFlags,
    private val handler: DrawParams, private val otherFlags: Int)
    : LambdaBase(2), BinaryFunction2<UiComposer, Int, Unit>
{
    override fun invoke(p1: UiComposer, p2: Int) {
        // Bit 0 of otherFlags is forced on, and the Int argument is ignored.
        ActionDispatcher4(modifier, state, handler, p1, FlagUtils2(otherFlags or 1))
    }
}
