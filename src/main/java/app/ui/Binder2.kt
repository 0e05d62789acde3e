/*
 * Adapts a stored owner, measuring block and flags to a two-argument composer callback. invoke
 * forwards to content, which calls LayoutHelper.layout with the stored changed value (bit 0 forced
 * on, passed through FlagUtils2.bits) and the stored flags; the changed argument of invoke is not
 * used there.
 */
package app.ui

class Binder2(
    val owner: SpacingUtilsOwner,
    val block: BinaryFunction2<ContentMeasurable, SpacingUtils, Dimensions>,
    val changed: Int,
    val changedFlags: Int,
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }

    fun content(composer: Composer?, changed: Int) {
        LayoutHelper.layout(owner, block, composer, FlagUtils2.bits(this.changed or 1), changedFlags)
    }
}
