/*
 * One-method contract for animating by scale, offset and rotation, defaulting to no change.
 */
package app.ui

public interface FrameAnimator {
    fun animate(scale: Float = 1f, offset: Offset = Offset.Zero, rotation: Float = 0f)
}
