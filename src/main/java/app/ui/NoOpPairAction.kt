/*
 * A callback for two rectangles that ignores both and does nothing.
 */
package app.ui

internal object NoOpPairAction : (Rect3, Rect3) -> Unit {

    override fun invoke(
        leadingDetail: Rect3,
        trailingDetail: Rect3,
    ) = Unit
}
