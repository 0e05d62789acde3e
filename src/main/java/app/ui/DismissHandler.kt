/*
 * Consumes each input event whose key the filter accepts and leaves all other events untouched.
 */
package app.ui

class DismissHandler(private val filter: DismissFilter) : (Input) -> Unit {

    override fun invoke(event: Input) {
        if (filter.accepts(event.key)) event.consume()
    }
}
