/*
 * Suspend lambda that runs a decay animation for a delta and returns the final content of
 * currentValue. A delta whose magnitude is at most 1 returns unchanged. Otherwise an
 * AnimationUpdater2 listener, given the scroll metrics, updates currentValue while the animation
 * runs, and the lambda suspends until it ends. The holder and animation state cross the suspension
 * in result and savedState with label 1, and cancellation replaces the result with the animation's
 * velocity.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.math.abs

private class ContentLambda15Holder(
    private val `$delta`: Float,
    private val `$anim`: AnimationState,
    private val `$consumeScope`: ScrollMetrics,
    completion: Continuation<ContentLambda15Holder?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope3?, Continuation<Float?>?, Any?> {
    var savedState: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        val `initialValue$iv$iv` = CoroutineSuspension.coroutineSuspended()
        val `currentValue$iv$iv`: FloatHolder3
        val animationState: AnimationValueState
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(`$result`)
                // The check uses the absolute value: 0.5 or -1.0 return as is, while 1.5 or -2.0
                // start the animation.
                if (!(abs(`$delta`) > 1.0f)) {
                    return `$delta`
                }
                `currentValue$iv$iv` = FloatHolder3()
                `currentValue$iv$iv`.value = `$delta`
                val previousValue = FloatHolder3()
                animationState = AnimationStateKt.createDefault(0.0f, `$delta`, 0L, 0L, false, 28, null)
                try {
                    val `spec$iv$iv` = AnimationState.decaySpec(`$anim`)
                    val `changeListener$iv$iv` = AnimationUpdater2(
                        previousValue,
                        `$consumeScope`,
                        `currentValue$iv$iv`,
                        `$anim`
                    )
                    // Saved before starting so that case 1 can restore the holder and animation
                    // state after resumption.
                    result = `currentValue$iv$iv`
                    savedState = animationState
                    label = 1
                    // If the start call suspends, the suspension marker is returned and this
                    // method is re-entered with label 1 when the animation finishes.
                    if (CoroutineStarters.startCoroutine3(
                            animationState,
                            `spec$iv$iv`,
                            false,
                            `changeListener$iv$iv`,
                            this,
                            2,
                            null
                        ) === `initialValue$iv$iv`
                    ) return `initialValue$iv$iv`
                } catch (e: CancellationException) {
                    // On cancellation the result becomes the animation's current velocity instead
                    // of the last listener value.
                    `currentValue$iv$iv`.value = (animationState.velocityVector() as Number).toFloat()
                }
            }

            1 -> {
                animationState = savedState as AnimationValueState
                `currentValue$iv$iv` = result as FloatHolder3
                try {
                    // A failed resumption rethrows here; cancellation becomes the velocity result
                    // as in case 0, other failures propagate.
                    ResultKt2.throwOnFailure(`$result`)
                } catch (e: CancellationException) {
                    `currentValue$iv$iv`.value = (animationState.velocityVector() as Number).toFloat()
                }
            }

            else -> throw IllegalStateException(
                StringDecoderC.decode(
                    "",
                    (NoiseSource.seedValue() xor 0x3d07).toShort()
                )
            )
        }
        return `currentValue$iv$iv`.value
    }

    /**
     * Each invocation gets a fresh instance, so label and saved fields never leak between calls.
     */
    override fun create(`$this$create`: Any?, completion: Continuation<*>?): Continuation<Unit?>? {
        return ContentLambda15Holder(
            `$delta`,
            `$anim`,
            `$consumeScope`,
            completion as Continuation<ContentLambda15Holder?>?
        ) as Continuation<Unit?>?
    }

    override fun invoke(p1: CoroutineScope3?, p2: Continuation<Float?>?): Any? {
        return (create(p1, p2) as ContentLambda15Holder).invokeSuspend(Unit)
    }
}
