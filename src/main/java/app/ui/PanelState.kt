/*
 * Declares read-only getters for a panel's layout, covering counts, offsets, insets, spacing,
 * orientation and its Element2 items.
 */
package app.ui

interface PanelState {

    fun itemCount(): Int

    fun alignment(): Alignment4

    fun firstOffset(): Int

    fun lastOffset(): Int

    fun leadingInset(): Int

    fun trailingInset(): Int

    fun gap(): Int

    fun isFlipped(): Boolean

    fun items(): List<Element2>

    fun packedSize(): Long

    fun columns(): Int
}
