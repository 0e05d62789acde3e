/*
 * Captures the arguments of one panel render so it can be invoked later as a (Composer?, Int)
 * function. Each call forwards them, with the invoking composer, to ScreenRenderer.renderPanel.
 */
package app.ui

internal class ContentLambda56(state: PanelState, title: (Composer, Int) -> Unit, popup: Popup, modifier: Modifier3, open: Boolean, dismissible: Boolean, description: (Composer, Int) -> Unit, action: Int, layerSpec: Int) : Function2<Composer?, Int, Unit> {
    val state: PanelState = state
    val title: (Composer, Int) -> Unit = title
    val popup: Popup = popup
    val modifier: Modifier3 = modifier
    val open: Boolean = open
    val dismissible: Boolean = dismissible
    val description: (Composer, Int) -> Unit = description
    val action: Int = action
    val layerSpec: Int = layerSpec

    /**
     * The incoming changed value is not forwarded; renderPanel always gets the stored action with
     * its lowest bit forced on, e.g. 6 becomes 7.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        ScreenRenderer.renderPanel(
            state,
            title,
            popup,
            modifier,
            open,
            dismissible,
            description,
            composer,
            flags(action or 1),
            layerSpec
        )
    }
}
