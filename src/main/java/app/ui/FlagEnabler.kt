/*
 * Function object that calls ComposeDsl.setFlag with true for each event.
 */
package app.ui

internal object FlagEnabler : (Event3) -> Unit {
    override fun invoke(event: Event3) {
        ComposeDsl.setFlag(event, true)
    }
}
