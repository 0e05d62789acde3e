/*
 * Package-level entry point, so callers can start a frame animation without naming FrameAnimator's
 * own animate member.
 */
package app.ui

// Forwards all arguments unchanged to FrameAnimator.animate.
fun animate(
    frameAnimator: FrameAnimator,
    durationMillis: Float,
    animation: Long,
    elapsedOffset: Float,
    mask: Int,
    marker: Any?,
) {
    FrameAnimator.animate(frameAnimator, durationMillis, animation, elapsedOffset, mask, marker)
}
