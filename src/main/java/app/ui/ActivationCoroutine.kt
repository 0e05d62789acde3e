/*
 * Runs as a suspend lambda that cancels the activation of the current route on the activity's
 * account and then clears that route. create builds a fresh instance sharing the activity, invoke
 * starts that copy with Unit, and invokeSuspend is a state machine whose state field records where
 * to resume. dispatch maps numeric indices onto these same entry points.
 */
package app.ui

import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import app.ui.ResultChecks as ResultKt
import app.ui.SuspendLambdaBase2 as SuspendLambda
import kotlin.coroutines.Continuation as continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as CoroutineScope3

class ActivationCoroutine constructor(
    @JvmField val activity: ScanQrCodeActivity,
    completion: continuation<ActivationCoroutine>?,
) : SuspendLambda(2, completion as continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var state = 0

    override fun create(value: Any?, completion: continuation<*>): continuation<Unit> =
        ActivationCoroutine(activity, completion as continuation<ActivationCoroutine>?) as continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as CoroutineScope3, p2 as continuation<Unit>)

    fun invoke(scope: CoroutineScope3, completion: continuation<Unit>): Any? =
        (create(scope, completion) as ActivationCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? = run {
        val marker = COROUTINE_SUSPENDED
        // State 0 is the first run and state 1 is the resume after cancelActivation suspended; any
        // other value throws.
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val currentState = activity.account?.currentRoute()
                // With no account or no current route, nothing is cancelled and control goes
                // straight to clearing the route.
                if (currentState != null) {
                    // state is set before the call so that a resume after suspension enters branch
                    // 1 instead of repeating the cancellation.
                    state = 1
                    if (currentState.cancelActivation(this) == marker) return@run marker
                }
            }

            // On resume, a failed result from cancelActivation is rethrown here, so the route is
            // then left uncleared.
            1 -> ResultKt.throwOnFailure(result)

            else -> {
                // Decodes the message for a resume from an unexpected state.
                val seed = DecodeSeed.value()
                val shift = ((0x3e75 and seed) or (seed.inv() and 0x3e75.inv())).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.of(codePoint)
                    codePoints[count] = codec.fromKey(shift + shift + count + codec.toKey(codePoint))
                    count++
                }
                throw IllegalStateException(String(codePoints, 0, count))
            }
        }

        // Reached after an immediate return from cancelActivation, after a resume in state 1, and
        // when there is nothing to cancel.
        activity.account?.route(null)

        Unit
    }

    // Index-based entry point onto the members above.
    override fun dispatch(index: Int, vararg args: Any?): Any? =
        when (val case = index % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> (create(args[0] as CoroutineScope3, args[1] as continuation<*>) as ActivationCoroutine).invokeSuspend(Unit)
            3 -> create(args[0], args[1] as continuation<*>)
            6 -> invokeSuspend(args[0])
            1226 -> invoke(args[0] as CoroutineScope3, args[1] as continuation<Unit>)
            else -> super.dispatch(case, *args)
        }
}
