/*
 * Adapts a two-argument block to a one-argument call by supplying the stored session state.
 */
package ek

internal class CollectAction(
    @JvmField val block: BinaryFunction2<MeasureScope, SessionState2, Unit>,
    @JvmField val state: SessionState2
) : SingleArgFunction<MeasureScope, Unit>{
    override fun invoke(p1: MeasureScope) {
        block.invoke(p1, state)
    }
}
