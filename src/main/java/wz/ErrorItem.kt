package wz

/** The history list's row when the events could not be read; picking it loads them again. */
class ErrorItem(override val id: Int, override val title: String) : BaseHistoryItem()
