/*
 * Callable that passes its item and converted flag, with bit 0 forced on, to dispatcher.apply; p2
 * is ignored.
 */
package app.ui

class ApplyItemFlagsAction(
    private val dispatcher: Dispatcher3,
    private val item: Any,
    private val flag: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        dispatcher.apply(item, p1, FlagUtils2.toFlag(flag) or 1)
    }
}
