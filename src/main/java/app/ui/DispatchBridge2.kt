/*
 * Passes its six arguments unchanged and in order to Animator2.step.
 */
package app.ui

/**
 * Forwards one animation step to [Animator2.step].
 */
object DispatchBridge2 {
    /**
     * Callable from Java as a static method.
     */
    @JvmStatic
    fun step(
        animator: Animator2<AnimationKey>,
        state: AnimationState,
        label: Long,
        restartFlags: Float,
        valueFrameBytes: Int,
        value: Any?
    ) {
        Animator2.step(animator, state, label, restartFlags, valueFrameBytes, value)
    }
}
