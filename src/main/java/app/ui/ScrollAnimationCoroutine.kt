/*
 * Suspend lambda that moves an animation runner to a target spacing and then records the
 * interaction that triggered it. invokeSuspend is a resumable state machine keyed by label. Step 0
 * skips the work if the current value is already near the target; otherwise it starts either a
 * direct animateTo or an animateValue that begins from the last recorded interaction, and returns
 * COROUTINE_SUSPENDED if that call suspends. Resuming at step 1 or 2 finishes by writing the
 * interaction. invoke builds a fresh copy through create and runs its first step.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollAnimationCoroutine(
    val animatable: AnimationRunner<Spacing, SpacingVector>,
    val target: Float,
    val animate: Boolean,
    val interaction: InteractionEvent,
    val lastInteraction: MutableValueHolder<InteractionEvent>,
    completion: Continuation<*>?
) : SuspendLambda1(2, completion), (LaunchScope, Continuation<Unit>) -> Any? {
    /**
     * Resume point: 0 before starting, 1 after animateTo, 2 after animateValue; any other value
     * reaches the throwing branch.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollAnimationCoroutine(animatable, target, animate, interaction, lastInteraction, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                // When the value is already near the target, nothing is animated and
                // lastInteraction is left unchanged.
                if (!Spacing.nearEqual(animatable.state().current(), target)) {
                    if (!animate) {
                        // label is set before the call so that a later resume continues in case 1
                        // instead of starting again.
                        label = 1
                        if (animatable.animateTo(Spacing.of(target), this) === suspended) {
                            return suspended
                        }
                    } else {
                        // The start value is read before animating, because the new interaction is
                        // written only after the animation ends.
                        val from = Spacing2.read(lastInteraction)
                        label = 2
                        if (AnimationKt.animateValue(animatable, target, from, interaction, this) === suspended) {
                            return suspended
                        }
                    }
                    // Reached only when the chosen animation finished without suspending.
                    Spacing2.write(lastInteraction, interaction)
                }
            }
            1, 2 -> {
                // throwOnFailure rethrows the exception the animation ended with, which skips the
                // write.
                throwOnFailure(result)
                Spacing2.write(lastInteraction, interaction)
            }
            else -> {
                // The exception message is built from KeyTable and a SaltSeed value just before
                // the throw.
                val s = (SaltSeed.current() xor 0xffffced8.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var n = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    codes[n] = codec.charOf(
                        codec.codeOf(c) - (KeyTable.values[n % KeyTable.values.size].toInt() xor (s + n))
                    )
                    n++
                }
                throw IllegalStateException(String(codes, 0, n))
            }
        }
        return Unit
    }

    /**
     * Each invocation runs on a new instance, so its label always starts at 0.
     */
    override fun invoke(scope: LaunchScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ScrollAnimationCoroutine).invokeSuspend(Unit)
}
