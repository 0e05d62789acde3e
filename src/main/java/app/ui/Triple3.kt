/*
 * Carries a binding, a session and a clip path into a PageController, either through its
 * constructor or through setters on an existing controller. reset does nothing.
 */
package app.ui

data class Triple3(
    val first: DialogBinding,
    val second: PlayerSession,
    val third: IconClipPath,
) : AbstractKeyedHolder<PageController>() {
    override fun createController(): PageController =
        PageController(first, second, third)

    override fun applyTo(controller: PageController) {
        controller.setBinding(first)
        controller.setCallback(second)
        controller.setSource(third)
    }

    override fun reset(holder: TransitionHolder2) {
    }
}
