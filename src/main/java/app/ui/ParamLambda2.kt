/*
 * Composable lambda that calls the owner's content with the captured scope and amount, setting bit
 * 0 of flags.
 */
package app.ui

internal class ParamLambda2(
    private val outer: ContentOwner,
    private val scope: SlotScope,
    private val amount: Float,
    private val flags: Int,
) : LambdaBase(accessor = 2), (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        outer.content(scope, amount, p1, FlagUtils2.changed(flags or 0x1))
    }
}
