/*
 * Replays FlowSupport.updateItem with its captured arguments whenever it is invoked with a
 * composer.
 */
package app.ui

internal class ItemHandler(private val item: ItemModel?, private val handler: Overlay2, private val scope: CoroutineScope3?, private val flag: Boolean, private val action: (@Composable () -> Unit)?, private val changed: Int): Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, key: Int) {
        // The key argument is ignored, and the flags come from changed with the lowest bit set.
        FlowSupport.updateItem(item, handler, scope, flag, action, composer, updateFlags(changed or 1))
    }
}
