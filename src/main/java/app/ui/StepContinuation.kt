/*
 * A two-argument suspend lambda over a StepViewModel2 that, when run, asks the view model's
 * pending action to continue with a face step-up and handles the Step it returns. Every entry
 * point (create, invoke, invokeSuspend, dispatch) funnels through routeStep, which reduces a fixed
 * selector modulo a seed-derived divisor and branches on the remainder. The label field carries
 * the state across suspension, so the same instance re-enters invokeSuspend when resumed.
 */
package app.ui

import com.weltatro.cava.steps.Step
import app.ui.ResultChecks as ResultKt
import app.ui.SuspendLambdaBase2 as SuspendLambda
import kotlin.Function2 as BinaryFunction2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class StepContinuation(
    @JvmField
    val holder: StepViewModel2,
    completion: Continuation<in StepContinuation>?
) : SuspendLambda(2, completion as Continuation<Any?>?), BinaryFunction2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    // Selector-based dispatch; the divisor depends on a runtime seed
    private fun routeStep(selector: Int, vararg args: Any?): Any? {
        // The divisor is 0x866613cd xor the runtime seed, so the branch a selector reaches is
        // decided at run time; a remainder matching no case goes to super.dispatch.
        val index = selector % (0x866613cd.toInt() xor Constants.seed())
        val outcome: Any?
        when (index) {
            // Builds a fresh instance for the scope and continuation, then starts it at once by
            // calling invokeSuspend with Unit.
            1 -> outcome = (create(args[0] as CoroutineScope, args[1] as Continuation<*>) as StepContinuation)
                .invokeSuspend(Unit)
            3 -> {
                val value = args[0]
                val completion = args[1] as Continuation<*>
                val viewModel = holder
                // The incoming value is not kept; the new instance shares holder, takes the given
                // completion and starts with label 0.
                outcome = StepContinuation(viewModel, completion as Continuation<in StepContinuation>)
            }
            6 -> {
                var result = args[0]
                val suspended = COROUTINE_SUSPENDED
                // Label 0 means first entry; label 1 means resumed after continueWithFaceStepUp
                // suspended.
                val state = label
                val nextStep: Step?
                if (state == 0) {
                    ResultKt.throwOnFailure(result)
                    val stepState = holder.getAppData()
                    // Missing app data or a missing pending action both leave nextStep null, so
                    // nothing is posted, disposed or released.
                    if (stepState != null) {
                        val factory = stepState.pendingAction
                        if (factory != null) {
                            // Label is set before the call so that, if it suspends, the resumed
                            // invokeSuspend takes the state-1 branch and reads the Step from
                            // result.
                            label = 1
                            result = factory.continueWithFaceStepUp(this)
                            if (result === suspended) {
                                return suspended
                            }
                            nextStep = result as Step?
                        } else {
                            nextStep = null
                        }
                    } else {
                        nextStep = null
                    }
                } else {
                    // Any label other than 0 or 1 ends in an IllegalStateException whose message
                    // is assembled below from a seed-derived shift and StringDecoder.keyTable.
                    if (state != 1) {
                        val seed = ErrorSeed.seed()
                        val shift = ((25571.inv() and seed) or (seed.inv() and 0x63e3)).toShort()
                        val codes = IntArray("".length)
                        val cursor = CodePointCursor("")
                        var count = 0
                        // Rebuilds the obfuscated error message one code point at a time
                        while (cursor.hasMore()) {
                            val point = cursor.nextCodePoint()
                            val codec = GlyphCodec.of(point)
                            val value = codec.toValue(point)
                            val key = StringDecoder.keyTable[count % StringDecoder.keyTable.size]
                            val offset = shift + count
                            codes[count] = codec.fromValue(value - ((key.toInt() or offset) and (key.toInt().inv() or offset.inv())))
                            // Increments count by one using bitwise addition
                            var carry = 1
                            while (carry != 0) {
                                val sum = count xor carry
                                carry = (count and carry) shl 1
                                count = sum
                            }
                        }
                        val message = String(codes, 0, count)
                        throw IllegalStateException(message)
                    }
                    // On resumption, result may carry a failure from continueWithFaceStepUp;
                    // throwOnFailure rethrows it before the cast.
                    ResultKt.throwOnFailure(result)
                    nextStep = result as Step?
                }
                // A SelfieStep is handed to the view model wrapped in StepHolder6; any other
                // non-null Step is disposed and then released.
                if (nextStep is SelfieStep) {
                    holder.post(StepHolder6(nextStep))
                } else {
                    if (nextStep != null) {
                        nextStep.dispose()
                    }
                    if (nextStep != null) {
                        nextStep.release()
                    }
                }
                outcome = Unit
            }
            1226 -> {
                val scope = args[0]
                val completion = args[1]
                outcome = invoke(scope as CoroutineScope, completion as Continuation<in Unit>)
            }
            else -> return super.dispatch(index, *args)
        }
        return outcome
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Create, invoke and invokeSuspend each pass a fixed selector to routeStep; which case
        // serves them depends on the seed.
        return routeStep(212579, value, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return routeStep(346662, p1, p2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return routeStep(172724, result)
    }

    fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        return routeStep(484940, scope, completion)
    }

    /**
     * Overriding dispatch sends base-class dispatch calls through routeStep as well, falling back
     * to the parent for unmatched indices.
     */
    override fun dispatch(selector: Int, vararg args: Any?): Any? {
        return routeStep(selector, *args)
    }
}
