/*
 * Runs geolocation events through a session handle on a chosen dispatcher and publishes the
 * outcome as a state flow and a replayed list of transaction nodes. dispatchEvent opens the
 * session, then onSessionEvent updates active and state, refills the shared list through
 * loadTransactions and re-emits it. closeSession releases the handle and marks the state closed
 * without touching that list.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import java.util.ArrayList
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * A class that manages Geolocation sessions.
 */
class GeolocationSessionManager @JvmOverloads constructor(
    val session: SessionHandle,
    val context: CoroutineDispatcher = Dispatchers.Default
) {
    ///
    // Fields
    ///
    private val state = MutableStateFlow(GeolocationState.NONE)
    var active = false
        private set
    /**
     * One mutable list is reused and emitted every time; it must be declared before transactions,
     * whose initializer emits it.
     */
    private val sessionList = ArrayList<TextNode>()

    /**
     * A replay of one hands late collectors the latest list.
     */
    private val transactions = MutableSharedFlow<List<TextNode>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
    ).apply {
        tryEmit(sessionList)
    }

    ///
    // API
    ///

    val stateFlow: StateFlow<GeolocationState> = state

    val transactionsFlow: SharedFlow<List<TextNode>> = transactions

    suspend fun dispatchEvent(event: Geolocation): GeolocationResult =
        withContext(context) {
            session.openSession(event).also(::onSessionEvent)
        }

    /**
     * This runs on the caller's thread, not on context, and leaves active as it was.
     */
    fun closeSession(event: Geolocation) {
        session.closeSession(event)
        session.release()
        state.value = GeolocationState.CLOSED
    }

    fun hasSessions(): Boolean =
        sessionList.isNotEmpty()

    fun getSession(index: Int): TextNode? =
        sessionList.getOrNull(index)

    private fun onSessionEvent(result: GeolocationResult) {
        // Only STARTED or UPDATED set this; nothing in this class sets it back to false.
        active = when (result) {
            GeolocationResult.UPDATED, GeolocationResult.STARTED -> true
            else -> active
        }
        state.value = when (result) {
            GeolocationResult.STARTED, GeolocationResult.RESUMED -> GeolocationState.ACTIVE
            GeolocationResult.CLOSED -> GeolocationState.CLOSED
            GeolocationResult.FAILED, GeolocationResult.TIMEOUT, GeolocationResult.CANCELLED -> GeolocationState.INACTIVE
            // An active state is kept, anything else falls back to inactive.
            else -> if (GeolocationState.ACTIVE == stateFlow.value) stateFlow.value else GeolocationState.INACTIVE
        }
        val value = state.value
        result.toString()
        Objects.toString(value)
        session.loadTransactions(sessionList)
        transactions.tryEmit(sessionList)
    }
}
