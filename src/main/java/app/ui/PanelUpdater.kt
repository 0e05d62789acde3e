/*
 * Callback that redraws the icon for target and id, setting bit 0 on flags before changedFlags.
 */
package app.ui

class PanelUpdater(
    private val target: Modifier3,
    private val flags: Int,
    private val id: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        DrawIcon(target, composer, FlagUtils2.changedFlags(flags or 1), id)
    }

}
