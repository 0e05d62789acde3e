/*
 * Calls ComposeDsl.annotate with each received event and the fixed text.
 */
package app.ui

internal class StringSink(
    private val text: String
) : Function1<Event3, Unit> {

    override fun invoke(event: Event3) {
        ComposeDsl.annotate(event, text)
    }
}
