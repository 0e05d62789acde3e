/*
 * Copies each event's flag into holder. When the flag is false and holder has a value, that value
 * is cleared first.
 */
package app.ui

internal class StateUpdater(
    val holder: FlagStateHolder,
) : SingleArgFunction<Event2, Unit> {
    override fun invoke(event: Event2) {
        if (!event.value() && holder.hasValue()) {
            holder.clearValue()
        }
        holder.setValue(event.value())
    }
}
