/*
 * Runs a one-step coroutine body that starts an animation on a FrameAnimator toward a fixed target
 * value. create copies targetValue into a new instance and stores the animator as its receiver;
 * invoke runs that new instance from label 0. In that state the body calls animate with 1f, the
 * packed zero offset and the target, then returns Unit.
 */
package app.ui

internal class ValueAnimationCoroutine(
    @JvmField val targetValue: Float,
    completion: ContinuationRef<in ValueAnimationCoroutine>?
) : CoroutineLambda(2, completion as ContinuationRef<Any?>?),
    BinaryFunction2<FrameAnimator?, ContinuationRef<in Unit>, Any?> {
    /**
     * This holds the value passed to create; at label 0 it is cast to FrameAnimator, so it must be
     * one.
     */
    @JvmField var receiver: Any? = null
    @JvmField var label: Int = 0
    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
        val ValueAnimationCoroutine = ValueAnimationCoroutine(targetValue, completion as ContinuationRef<in ValueAnimationCoroutine>?)
        ValueAnimationCoroutine.receiver = value
        return ValueAnimationCoroutine as ContinuationRef<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(FrameAnimator: FrameAnimator?, continuation: ContinuationRef<in Unit>): Any? {
        // A fresh instance per call keeps receiver and label from being shared between
        // invocations.
        return (create(FrameAnimator, continuation) as ValueAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        SuspendMarkers.coroutineSuspended
        when (label) {
            0 -> {
                // If the resume result carries a failure, it is rethrown before the animation
                // starts.
                ResultChecks.throwOnFailure(result)
                val FrameAnimator = receiver as FrameAnimator
                val v = 1f
                val v2 = PointOffset.Zero.packedValue()
                FrameAnimator.animate(v, v2, targetValue)
                return Unit
            }
            else -> {
            }
        }
        val arg = ""
        // This is reached only when label is not 0; error() throws an IllegalStateException with
        // the built message.
        error(RuntimeChecks.checkMessage(arg, (ErrorKeySeed.value() xor 0xffffed34.toInt()).toShort()))
    }
}
