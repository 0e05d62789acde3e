/*
 * A composable callback that re-renders owner with callback, setting bit 1 in the stored changed
 * flags before passing them through updateChangedFlags.
 */
package app.ui

class KeyedLambda(
    @JvmField val owner: Tracer2,
    @JvmField val callback: Lambda2,
    @JvmField val changed: Int,
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        owner.render(callback, composer, updateChangedFlags(changed or 1))
    }
}
