/*
 * Immutable holder for a keyed item, its four edge values and one packed Long.
 */
package app.ui

internal class LayoutMetrics2 internal constructor(
    val keyed: Keyed,
    val top: Int,
    val left: Int,
    val bottom: Int,
    val right: Int,
    val packed: Long,
)
