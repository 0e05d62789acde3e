/*
 * Holds a fixed count alongside an IntArray that callers may replace.
 */
package app.ui

internal class IntArrayHolder(
    val count: Int,
    var values: IntArray
)
