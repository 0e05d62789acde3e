package wz

/** A row of the history list: its view type (an event's own id) and its text. */
abstract class BaseHistoryItem {
    abstract val id: Int
    abstract val title: String
}
