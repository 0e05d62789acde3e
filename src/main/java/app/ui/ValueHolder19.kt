/*
 * Declares a read-only range and filter, plus mutable pending, count and seekTarget properties.
 */
package app.ui

interface ValueHolder19 {
    val range: IntProgressionRange
    var pending: Long?
    val filter: ValueFilter
    var count: Int
    var seekTarget: Long
}
