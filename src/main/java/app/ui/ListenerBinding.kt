/*
 * A composable lambda that calls ReactiveValueObserver.dispatch with the captured modifier, draw
 * params and window flags, plus flags with its low bit set.
 */
package app.ui

class ListenerBinding(
    val modifier: Modifier3,
    val snapshot: DrawParams,
    val windowFlags: WindowFlags,
    val flags: Int
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ReactiveValueObserver.dispatch(
            modifier,
            snapshot,
            windowFlags,
            composer,
            FlagUtils.flag(flags or 1)
        )
    }
}
