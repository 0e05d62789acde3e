/*
 * Runs a two-step coroutine state machine that moves a view model's location status from REQUESTED
 * through PENDING to READY. invoke builds a fresh instance through create and starts it, and
 * invokeSuspend then uses mJobTitle as its resume label: 0 on first entry, 1 after the
 * cancelHandle call has suspended.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LocationSuspendFunction(
    private val itemId: AppViewModel,
    completion: Continuation<in LocationSuspendFunction>?,
) : SuspendLambdaBase2(2, completion),
    (Account, Continuation<Unit>) -> Any? {
    private var mJobTitle: Int = 0

    private lateinit var currentLatLng: Any

    override fun invoke(
        locationViewModel: Account,
        completion: Continuation<Unit>,
    ): Any? {
        val create = create(locationViewModel, completion)
        return (create as LocationSuspendFunction).invokeSuspend(Unit)
    }

    override fun create(
        locationViewModel: Any?,
        completion: Continuation<*>?,
    ): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val it = LocationSuspendFunction(itemId, completion as Continuation<in LocationSuspendFunction>?)
        return it
    }

    override fun invokeSuspend(requestId: Any?): Any? {
        val transactionId = requestId
        val status = mJobTitle
        if (status == 0) {
            transactionId.throwOnFailure()
            // Only a REQUESTED status goes on; any other value, compared by reference, returns at
            // once and leaves the status unchanged.
            if (itemId.stateOf().value !== LocationStatus.REQUESTED) {
                return Unit
            }
            itemId.stateOf().value = LocationStatus.PENDING
            // When there is no account or it has no location, NO_LOCATION is passed on instead.
            val currentLatLng = itemId.accountOf()?.location() ?: Geolocation.NO_LOCATION
            val cancelHandle = itemId.accountOf()?.cancelHandle()
            if (cancelHandle != null) {
                // The label and the location are saved before the call, so resuming this
                // continuation after a suspension enters the status 1 branch.
                mJobTitle = 1
                this.currentLatLng = currentLatLng
                if (cancelHandle.cancel(currentLatLng, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Reached when cancelHandle is null or the call returned without suspending.
            itemId.stateOf().value = LocationStatus.READY
        } else if (status == 1) {
            // On resume, the incoming result is checked with throwOnFailure before READY is set.
            requestId.throwOnFailure()

            itemId.stateOf().value = LocationStatus.READY
        } else {
            // The exception message is stored encoded.
            val key = (SeedSource.next() xor 0x6e4b).inv().toShort()
            val step = (SeedSource.next() xor 0x3356).inv().toShort()
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var length = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val char = CipherTextChar.forCodePoint(codePoint)
                codes[length] = char.encodeInput(char.decodeOffset(codePoint) - (key + length) - step)
                length++
            }
            // Any label other than 0 or 1 ends here with an IllegalStateException.
            throw IllegalStateException(String(codes, 0, length))
        }

        return Unit
    }
}
