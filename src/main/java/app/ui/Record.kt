/*
 * Holds an immutable code, timestamp, mode and optional label, compared by value as a data class.
 */
package app.ui

data class Record(
    val code: Int,
    val timestamp: Long,
    val mode: RecordMode,
    val label: RecordLabel?
)
