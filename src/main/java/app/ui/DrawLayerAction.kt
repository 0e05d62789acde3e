package app.ui

class DrawLayerAction(private val flag: Boolean) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        LayerDrawer.drawLayer(flag, null, null, composer, 3072, 6)
    }
}
