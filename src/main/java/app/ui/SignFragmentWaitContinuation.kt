/*
 * Suspending body that runs SignViewLoader under TimeoutRunner with a 500 ms limit and treats
 * WaitTimeoutException as normal completion. Label 0 starts the loader and label 1 resumes after
 * it suspended; both paths end by returning Unit.
 */
package app.ui

import com.weltatro.bus.fragments.authsign.SignUiFragment

/**
 * Coroutine that runs [SignViewLoader] for [fragment] and [message] with a 500 ms limit.
 */
class SignFragmentWaitContinuation(
    @JvmField val fragment: SignUiFragment,
    @JvmField val message: String,
    continuation: Continuation<in SignFragmentWaitContinuation>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * Set to 1 before the timed call, so a resume lands in the second branch; any other value
     * throws.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SignFragmentWaitContinuation(
            fragment,
            message,
            completion as Continuation<SignFragmentWaitContinuation>
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        // Builds a fresh instance with its own label, then starts it with Unit as the first
        // result.
        return (create(scope, completion) as SignFragmentWaitContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        when (label) {
            0 -> {
                // A failure handed to the first run is rethrown before any work starts.
                ResultKt.throwOnFailure(result)
                try {
                    val loader = SignViewLoader(fragment, message, null)
                    label = 1
                    // If the timed call suspends, the marker goes back to the caller and the
                    // outcome arrives later through invokeSuspend with label 1.
                    if (TimeoutRunner.runWithTimeout(500L, loader, this) === suspended) {
                        return suspended
                    }
                } catch (e: WaitTimeoutException) {
                    // Running out of time is not an error here
                }
            }
            1 -> {
                try {
                    // The outcome of the resumed timed call is checked here; a timeout is
                    // swallowed and other failures propagate.
                    ResultKt.throwOnFailure(result)
                } catch (e: WaitTimeoutException) {
                    // Running out of time is not an error here
                }
            }
            else -> {
                // Any label other than 0 or 1 is an invalid resume and ends in
                // IllegalStateException.
                val seed = CipherSeed.seed()
                val key = ((29769.inv() and seed) or (seed.inv() and 0x7449)).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forCode(code)
                    codes[index] = codec.fromValue(codec.toValue(code) - (key.toInt() xor index))
                    index = (index and 1) + (index or 1)
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        return Unit
    }

}
