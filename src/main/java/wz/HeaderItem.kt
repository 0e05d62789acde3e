package wz

/** The history list's heading or its loading row: a line of text. */
class HeaderItem(override val id: Int, override val title: String) : BaseHistoryItem()
