/*
 * Value type that holds a camera position with integer start and end bounds.
 */
package app.ui

internal data class LayoutInset(
    val owner: CameraPosition,
    val start: Int,
    val end: Int
)
