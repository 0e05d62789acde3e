/*
 * Callback that gives each event a fixed label and sets its opacity to zero.
 */
package app.ui

internal class SetLabelFunction(private val label: String) : Function1<Event3, Unit> {
    override fun invoke(p1: Event3): Unit {
        applyTo(p1)
        return Unit
    }

    fun applyTo(event: Event3) {
        ComposeDsl.setLabel(event, label)
        ComposeDsl.setOpacity(event, 0f)
    }
}
