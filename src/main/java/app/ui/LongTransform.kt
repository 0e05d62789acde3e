/*
 * Pair of long-to-long mappings, forward and inverse, for implementations to supply.
 */
package app.ui

interface LongTransform {
    fun forward(value: Long): Long
    fun inverse(value: Long): Long
}
