/*
 * Builds a SizedChannel with the requested capacity, or two when none is given.
 */
package app.ui

fun Channel(capacity: Int = 2): Channel3 {
    return SizedChannel(capacity)
}
