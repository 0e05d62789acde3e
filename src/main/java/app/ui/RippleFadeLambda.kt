/*
 * Runs a suspendable step for a MotionController as a labelled state machine. It turns a duration
 * into a target, then settles the controller directly when it has no animator, or otherwise
 * animates through the animator. It returns the suspended marker when either call suspends and
 * finishes with Unit2 once resumed.
 */
package app.ui

class RippleFadeLambda(
    private val owner: MotionController,
    private val duration: Long,
    continuation: Resumable<*>?
) : SuspendLambdaBase2(2, continuation), Callback2<CoroutineScope3, Resumable<in Unit2>, Any?> {
    var label = 0

    /**
     * Builds a fresh instance with the same owner and duration, so each invoke runs with its own
     * label starting at 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Resumable<*>): Resumable<Unit2> {
        return RippleFadeLambda(owner, duration, completion) as Resumable<Unit2>
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = suspendedMarker()
        when (label) {
            0 -> {
                rethrowFailure(outcome)
                val controller = owner
                val target = MotionController.resolveTarget(
                    controller,
                    MotionController.durationToFraction(controller, duration)
                )
                if (MotionController.getAnimator(owner) == null) {
                    // The label is set before the call so that, if the call suspends, the resumed
                    // invokeSuspend enters the 1, 2 branch, which only rethrows a failure.
                    label = 1
                    if (MotionController.settle(owner, target, this) === suspended) {
                        return suspended
                    }
                } else {
                    val animator: ClientState = MotionController.getAnimator(owner)!!
                    val animationValue = MotionController.toAnimationValue(owner, target)
                    val block = FloatAnimationLambda(owner, null)
                    label = 2
                    if (animator.animate(animationValue, block, this) === suspended) {
                        return suspended
                    }
                }
            }
            1, 2 -> rethrowFailure(outcome)
            else -> throw IllegalStateException(
                MessageDecoder.decode("", (StateKeys.current() xor 0xfffff3a6.toInt()).toShort())
            )
        }
        return Unit2
    }

    override fun invoke(scope: CoroutineScope3, completion: Resumable<in Unit2>): Any? {
        return (create(scope, completion) as RippleFadeLambda).invokeSuspend(Unit2)
    }
}
