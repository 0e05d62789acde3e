/*
 * Immutable set of render settings; DEFAULT is disabled and not animated, with an unspecified
 * offset, zero scale and mode X.
 */
package app.ui

data class RenderOptions2(
    val enabled: Boolean,
    val offset: Offset,
    val scale: Float,
    val mode: MediaRange,
    val animated: Boolean
) {
    companion object {
        val DEFAULT = RenderOptions2(
            enabled = false,
            offset = Offset.Unspecified,
            scale = 0f,
            mode = MediaRange.X,
            animated = false
        )
    }
}
