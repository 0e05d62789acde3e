package wz

/** What the history list tells its screen: the event picked, by its details. */
interface HistoryCallbacks {
    fun onEventSelected(detail: String)
}
