/*
 * Function object that passes its fixed text to ComposeDsl.applyText for each event.
 */
package app.ui

internal class TextApplier3(private val text: String) : (Event3) -> Unit {
    override fun invoke(event: Event3) {
        ComposeDsl.applyText(event, text)
    }
}
