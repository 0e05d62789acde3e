/*
 * Pairs a support check with an entry stream between two Long bounds.
 */
package app.ui

interface ConstraintsScope {
    fun isSupported(): Boolean

    fun observeRange(start: Long, end: Long): DataStream<StreamEntry>
}
