package app.ui

/**
 * Reads the flag at a fixed index, stores it in the shared holder, and treats null as false.
 */
class FlagReader(private val holder: Holder2<Boolean>, private val index: Int) : SingleArgFunction<EventSource, Boolean> {
    override fun invoke(json: EventSource): Boolean {
        holder.value = json.readFlag(index)
        return holder.value ?: false
    }
}
