/*
 * Lets a composable update run as a two-argument function. It passes the captured flag, state,
 * modifier, content and changedFlags to updateContent.
 */
package app.ui

class ComposableContentInvoker(
    val flag: Boolean,
    val state: Overlay2,
    val modifier: Modifier3,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Sets bit 1 on the captured changed bits before FlagUtils2.updateFlags transforms them.
        val p1n = FlagUtils2.updateFlags(changed or 1)
        updateContent(flag, state, modifier, content, composer, p1n, changedFlags)
    }
}
