/*
 * Holds a size with optional duration, scale range, enabled flag and end callback.
 */
package app.ui

data class BoxSpec2(
    val size: Int,
    val duration: Long = 0L,
    val startScale: Float = 0f,
    val endScale: Float = 1f,
    val enabled: Boolean = false,
    val onEnd: (() -> Unit)? = null
)
