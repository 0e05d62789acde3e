/*
 * Runs a one-shot location step as a hand-written coroutine state machine. When the owner's state
 * is READY it switches to LOADING, then calls cancel on the account's geolocation listener with
 * the given Geolocation, suspending if that call suspends. However it finishes, including when the
 * account or listener is missing, the state ends at IDLE; if the state was not READY at the start,
 * nothing changes.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class LocationFetchCoroutine(private val owner: LocationViewModel2, private val geolocation: Geolocation, completion: Continuation<*>?) : SuspendBlock(2, completion as Continuation<Unit>?), Function2<CoroutineScope3, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the listener call, 1 once that call has suspended.
     */
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return LocationFetchCoroutine(owner, geolocation, completion)
    }

    override fun invoke(scope: CoroutineScope3, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as LocationFetchCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val provider = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Outcomes.throwOnFailure(result)
                if (owner.state().getValue() == LocationState.READY) {
                    owner.state().setValue(LocationState.LOADING)
                    val cancelCancel = owner.account()
                    if (cancelCancel != null) {
                        val coordinateListener = cancelCancel.geolocationListener()
                        if (coordinateListener != null) {
                            // Set before the call so that, if it suspends, the next invokeSuspend
                            // enters branch 1 and resets the state to IDLE.
                            label = 1
                            if (coordinateListener.cancel(geolocation, this) === provider) return provider
                        }
                    }
                    // Reached when there is no account or listener, or when the listener call
                    // completed without suspending.
                    owner.state().setValue(LocationState.IDLE)
                }
            }
            1 -> {
                Outcomes.throwOnFailure(result)
                owner.state().setValue(LocationState.IDLE)
            }
            else -> {
                val scalar = decodedMessage()
                throw IllegalStateException(scalar)
            }
        }
        return Unit
    }

    private fun decodedMessage(): String {
        return ""
    }

}
