/*
 * Suspendable step that animates the clock view's animatable toward the fixed target float with a
 * spring spec, and resumes once the animation finishes. invoke builds a fresh copy bound to the
 * given continuation and starts it at once. invokeSuspend is a two-state machine keyed on label:
 * state 0 launches the animation, and state 1 returns the result delivered on resumption.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class FloatAnimationCoroutine(
    @JvmField val animator: ClockView,
    @JvmField val target: Float,
    completion: Continuation2<in FloatAnimationCoroutine>
) : SuspendLambdaBase2(1, completion as Continuation2<Any?>),
    SingleArgFunction<Continuation2<in AnimationOutcome<Float, ScalarVector>>, Any?> {

    /**
     * Resume point of the state machine; it starts at 0, and any value other than 0 or 1 makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation2<*>): Continuation2<VoidResult> =
        FloatAnimationCoroutine(
            animator,
            target,
            completion as Continuation2<in FloatAnimationCoroutine>
        ) as Continuation2<VoidResult>

    override fun invoke(p1: Continuation2<in AnimationOutcome<Float, ScalarVector>>): Any? {
        return (create(p1) as FloatAnimationCoroutine).invokeSuspend(
            VoidResult.INSTANCE
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarkers.suspended()
        val tag = label

        when (tag) {
            0 -> {
                ResultChecks.check(result)
                val animatable = ClockView.animatableOf(animator)
                val initial = Boxes.boxFloat(target)
                val spec = Policies.springDefault(1.0F, 700.0F, null, 4, null)
                // The label is set before the call, so a resume after suspension enters state 1
                // and does not restart the animation.
                label = 1
                val outcome = FloatAnimatable.animateToDefault(animatable, initial, spec, null, null, this, 12, null)
                // If the animation suspends, the marker is passed up to the caller; otherwise its
                // outcome is returned directly.
                if (outcome === suspended) {
                    return suspended
                }
                return outcome
            }

            1 -> {
                ResultChecks.check(result)
                return result
            }
            else -> throw IllegalStateException(
                DualKeyDecoder.decode(
                    "",
                    (KeySource.seed() xor 0xffff8a72.toInt()).toShort(),
                    (KeySource.seed() xor 0xfffffacb.toInt()).toShort()
                )
            )
        }
    }
}
