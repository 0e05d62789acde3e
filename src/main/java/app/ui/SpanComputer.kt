/*
 * A contract that maps six integers to a single integer result.
 */
package app.ui

interface SpanComputer {
    fun compute(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, sixth: Int): Int
}
