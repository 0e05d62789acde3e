/*
 * Re-invokes ProgressActionStepFactory with the stored modifier and flags, setting bit 1 of the
 * stored changed value before updateChangedFlags.
 */
package app.ui

class IconActionLambda(
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val flags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changedInt: Int) {
        ProgressActionStepFactory(
            modifier,
            composer,
            updateChangedFlags(this.changed or 1),
            flags
        )
    }
}
