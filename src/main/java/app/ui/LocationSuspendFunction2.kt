/*
 * Runs a two-step coroutine body. It reads the current account's location, falling back to
 * Geolocation.NO_LOCATION, and passes it to the account session's cancel call. It then sets the
 * view model state to STATE_FINISHED. label records where to resume: 0 on first entry, 1 after
 * cancel suspended. invoke builds a fresh instance through create, so each run starts at label 0.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class LocationSuspendFunction2(
    private val locationSource: MainViewModel,
    completion: Continuation<LocationSuspendFunction2>?
) : CoroutineLambda(2, completion), Function2<CoroutineScope3, Continuation<Unit>?, Any?> {

    private var label = 0
    private var pending: Any? = null

    override fun invoke(p1: CoroutineScope3, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2) as LocationSuspendFunction2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val account = MainViewModel.accountOf(locationSource)
                // A missing account and a null location both end in NO_LOCATION, so the later
                // steps always get a non-null value.
                var geolocation = if (account == null) null else account.location()
                if (geolocation == null) {
                    geolocation = Geolocation.NO_LOCATION
                }
                // The account is looked up again. If it or its session is null, the cancel step is
                // skipped and the state is still set to finished.
                val account2 = MainViewModel.accountOf(locationSource)
                if (account2 != null) {
                    val session = account2.session()
                    if (session != null) {
                        this.pending = FactoryRegistry.createRequest(geolocation)
                        // label is set before the call so that, if cancel suspends, resuming this
                        // continuation enters branch 1.
                        label = 1
                        if (session.cancel(geolocation, this) == suspendResult) {
                            return suspendResult
                        }
                    }
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                // Any other label is an invalid resume; the exception message is built at runtime
                // from ErrorKey.
                val errorKey = ErrorKey.value()
                throw IllegalStateException(
                    MessageDecoder.decode(
                        "",
                        ((errorKey or 0xffffd664.toInt()) and (errorKey.inv() or (-10652).inv())).toShort(),
                        (ErrorKey.value() xor 0xffffe085.toInt()).toShort()
                    )
                )
            }
        }
        // Reached on the first pass when nothing suspended, or after resuming in branch 1.
        locationSource.setState(ActivityEvent.STATE_FINISHED)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return LocationSuspendFunction2(locationSource, completion as Continuation<LocationSuspendFunction2>?)
    }
}
