/*
 * Accepts each Event2 and ignores it; invoke only delegates to handle.
 */
package app.ui

internal class UnitCallback : SingleArgFunction<Event2, Unit> {
    fun handle(event: Event2) {
        // Do nothing
    }

    override operator fun invoke(event: Event2) {
        handle(event)
    }
}
