/*
 * Animates the host's source toward the value made from requesterId, using the holder's mapper,
 * then reports the outcome to the holder's end listener.
 */
package app.ui

class AlphaAnimationCoroutine(
    val target: AnimationHost,
    val requesterId: Long,
    val animator: AnimatorHolder,
) {
    suspend fun run() {
        val animationSource = target.getSource()
        val value1 = FocusRequesterValue.of(requesterId)
        val mapper = animator.getMapper()
        val result = animationSource.animate(value1, mapper)
        // Results other than FINISHED skip the listener; on success it gets the host's current
        // requester value, which can differ from requesterId.
        if (result.result == AnimationResultCode.FINISHED) {
            val listener = animator.onEnd
            if (listener != null) {
                val endValue = FocusRequesterValue.of(target.getRequesterId())
                val currentValue = result.animatedValue.value
                listener.invoke(
                    endValue,
                    currentValue,
                )
            }
        }
    }
}
