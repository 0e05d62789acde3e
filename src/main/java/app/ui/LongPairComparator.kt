/*
 * Functional interface taking two Long values and returning a Boolean result.
 */
package app.ui

public fun interface LongPairComparator {
    public abstract fun compare(a: Long, b: Long): Boolean
}
