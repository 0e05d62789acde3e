package wz

/** The history list's row when the identity has no events. */
class PlaceholderItem(override val id: Int, override val title: String) : BaseHistoryItem()
