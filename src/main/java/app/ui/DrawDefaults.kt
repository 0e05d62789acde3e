/*
 * Gives Java callers one static entry point that hands all seven arguments unchanged to
 * SwipeAnimator.startDefault and returns its Boolean result.
 */
package app.ui

object DrawDefaults {

    /** Forwards to [SwipeAnimator.startDefault], passing the defaults mask through. */
    @JvmStatic
    fun start(
        animator: SwipeAnimator,
        startOffset: Float,
        endOffset: Float,
        spec: SwipeSpec,
        animate: Boolean,
        defaultsMask: Int,
        marker: Any?
    ): Boolean {
        return SwipeAnimator.startDefault(animator, startOffset, endOffset, spec, animate, defaultsMask, marker)
    }

}
