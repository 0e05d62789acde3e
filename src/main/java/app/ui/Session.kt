package app.ui

import com.weltatro.bus.location.Geolocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A session of the native library that a flow runs: its challenges, and what the flow asks of it. */
interface Session {
    val states: List<ChallengeType>?
    val type: SessionType

    suspend fun cancel(geolocation: Geolocation)

    suspend fun validateMRTD(request: ValidationRequest, options: ValidationOptions, geolocation: Geolocation): Int?

    fun setSelected(selected: Boolean)
    fun getIndex(): Int?
    fun isActive(): Boolean
    fun setActive(active: Boolean)
    fun getId(): Int?
    fun setBlocked(flag: Boolean)
    fun getReserved(): ByteArray?
}

/** What a session validates: the document read. */
interface ValidationRequest

/** How a session validates. */
interface ValidationOptions

/** A validation request that the native library made, passed back to it. */
class NativeValidationRequest(@JvmField val nativeObject: com.weltatro.cava.NativeObject) : ValidationRequest

/**
 * [Session.cancel] in the compiled form that the coroutine blocks call: started on [completion], it gives back
 * COROUTINE_SUSPENDED while it waits and resumes [completion] when done.
 */
fun Session.cancel(geolocation: Geolocation, completion: Continuation<Unit>): Any? =
    (suspend { cancel(geolocation) }).startCoroutineUninterceptedOrReturn(completion)
