/*
 * Connects to an endpoint through a session from the native bridge and reports the result as an
 * ActivityCallback. connect reuses or opens a session on the IO dispatcher and opens a Link. It
 * then runs a handshake loop as an async job in the class scope, and handleOutcome maps the loop's
 * Outcome to a callback. The fields state, session, pendingJob, attempts and backoffMs are shared
 * across these calls, and stop and cancelPending change them from outside. The loop starts only
 * when state is READY, which connect sets unless the socket is stopped.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.util.concurrent.CancellationException

/**
 * With a null bridge every connect returns Unavailable at once. The default scope uses a
 * SupervisorJob, so a failed child job does not cancel the scope.
 */
class ReconnectingSocket(
    private val bridge: NativeBridge5?,
    private val challengeTypes: List<ChallengeType>?,
    private val handshake: ByteArray?,
    private val connector: Connector,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) {
    companion object {
        /**
         * MAX_RETRIES limits BACKOFF outcomes per session, and MAX_ATTEMPTS limits the steps of
         * one handshake loop.
         */
        const val MAX_RETRIES = 10
        const val INITIAL_BACKOFF_MS = 5000
        const val MAX_BACKOFF_MS = 30000
        const val MAX_ATTEMPTS = 500
        const val POOL_SIZE = 8
    }

    private var state: ConnectionState = ConnectionState.IDLE
    private var session: SelectorSink? = null
    private var pendingJob: Job? = null
    private var attempts = 0
    /**
     * Grown by backoff and capped at MAX_BACKOFF_MS.
     */
    private var backoffMs = INITIAL_BACKOFF_MS

    fun stop() {
        state = ConnectionState.STOPPED
        // A running job keeps the session. Its cancellation surfaces as RETRY, and handleOutcome
        // then drops the session because state is STOPPED.
        if (!hasActivePending()) dropSession()
        scope.cancel()
    }

    fun cancelPending() {
        state = ConnectionState.CANCELLED
        // The cancelled job yields RETRY. Because state is CANCELLED rather than STOPPED, the
        // session is kept for the next connect, which resets state to READY.
        pendingJob?.cancel()
    }

    suspend fun connect(endpoint: Endpoint, existing: SelectorSink? = null): ActivityCallback {
        if (bridge == null) return ActivityCallback.Unavailable
        return withContext(Dispatchers.IO) {
            // A session handed back in a Failed callback takes precedence over the stored or a new
            // one.
            val current = existing ?: sessionOrNew(bridge, handshake)
            if (current == null) {
                dropSession()
                return@withContext ActivityCallback.Unavailable
            }
            // Stored so that stop and dropSession can close it while the handshake runs.
            session = current
            val link = getConnection(endpoint)
                ?: return@withContext handleOutcome(current, Outcome.RETRY, endpoint)
            // STOPPED is sticky. Any other state, CANCELLED included, becomes READY so
            // connectAsync will run.
            if (state != ConnectionState.STOPPED) state = ConnectionState.READY
            handleOutcome(current, connectAsync(current, link), endpoint)
        }
    }

    suspend fun retry(failed: ActivityCallback.Failed): ActivityCallback =
        connect(failed.endpoint, failed.session)

    private fun hasActivePending(): Boolean = pendingJob?.isActive == true
    private fun dropSession() { session?.close(); session = null }

    // Reuses the current session after refreshing it, otherwise opens a new one.
    private fun sessionOrNew(bridge: NativeBridge5, bytes: ByteArray?): SelectorSink? {
        val current = session
        if (current != null) {
            current.refresh()
            return current
        }
        return newSession(bridge, bytes)
    }

    private fun newSession(bridge: NativeBridge5, bytes: ByteArray?): SelectorSink? =
        connector.createSession(bridge, challengeTypes ?: emptyList(), false)?.also { sess ->
            bytes?.let { sess.write(it) }
            sess.setTimeout(10)
            // attempts restarts at zero for each new session.
            attempts = 0
        }

    private fun handleOutcome(sess: SelectorSink, outcome: Outcome, endpoint: Endpoint?): ActivityCallback {
        outcome.toString()
        sess.toString()
        return when (outcome) {
            // OK and FAILED hand the session to the caller and clear the field without closing it.
            Outcome.OK -> { session = null; ActivityCallback.Connected(sess) }
            Outcome.FAILED -> { session = null; ActivityCallback.Failed(sess, endpoint) }
            Outcome.RETRY -> {
                // The session is kept for another connect unless the socket is stopped or its
                // scope is cancelled.
                if (state != ConnectionState.STOPPED && scope.isActive) backoff() else dropSession()
                ActivityCallback.Retry
            }
            Outcome.BACKOFF -> {
                // For example, after ten Waiting results attempts is 10, so the eleventh BACKOFF
                // drops the session.
                if (attempts < MAX_RETRIES) { attempts++; ActivityCallback.Waiting }
                else { dropSession(); ActivityCallback.Unavailable }
            }
            else -> {
                // The kind is read before dropSession closes the session.
                val kind = sess.kind()
                dropSession()
                when (kind) {
                    SessionKind.SECURE, SessionKind.PLAIN -> ActivityCallback.Ready
                    SessionKind.LOCAL -> ActivityCallback.Local
                    else -> ActivityCallback.Unavailable
                }
            }
        }
    }

    private fun getConnection(endpoint: Endpoint): Link? {
        try {
            val link = endpoint.connect()
            // A link that reports not connected, like a thrown exception, gives null.
            if (link.isConnected()) return link
        } catch (e: Exception) { e.toString() }
        return null
    }

    // Runs the handshake loop as a cancellable job; a cancelled job counts as a retry.
    private suspend fun connectAsync(sess: SelectorSink, link: Link): Outcome {
        val fallback = Outcome.RETRY
        if (state != ConnectionState.READY) return fallback
        state = ConnectionState.RUNNING
        val deferred = scope.async { awaitSession(sess, link) }
        pendingJob = deferred
        return try {
            deferred.await()
        } catch (e: CancellationException) {
            fallback
        }
    }

    private suspend fun awaitSession(sess: SelectorSink, link: Link): Outcome {
        var result = Outcome.PENDING
        var count = 0
        // The count is checked before each step, so at most 501 steps run, at counts 0 through
        // 500.
        while (sess.isReady() && result == Outcome.PENDING) {
            if (count > MAX_ATTEMPTS) {
                result.toString()
                break
            }
            result = try {
                // yield is a cancellation point. Any exception there or in the step ends the loop
                // as RETRY.
                yield()
                handshakeStep(sess, link)
            } catch (e: Exception) {
                e.toString()
                Outcome.RETRY
            }
            count++
        }
        // The loop ended while still pending, either because the session stopped being ready or
        // because the step limit was hit, so the session kind decides the outcome.
        if (result == Outcome.PENDING) {
            result = when (sess.kind()) {
                SessionKind.ESTABLISHED -> Outcome.OK
                SessionKind.REJECTED -> Outcome.FAILED
                else -> Outcome.CLOSED
            }
        }
        return result
    }

    private fun handshakeStep(sess: SelectorSink, link: Link): Outcome {
        val bytes = sess.readBytes()
        if (bytes != null) {
            ByteFormat.toHex(bytes)
            try {
                // A verified reply continues the loop, and a rejected one asks for backoff. Null
                // bytes or an exception give RETRY.
                return if (sess.verify(link.read(bytes))) Outcome.PENDING else Outcome.BACKOFF
            } catch (e: Exception) { e.toString() }
        }
        return Outcome.RETRY
    }

    private fun backoff() {
        // Starting from 5000 this gives 7500, 11250, 16875, 25312 and then 30000 at the cap.
        backoffMs = minOf((backoffMs * 1.5).toInt(), MAX_BACKOFF_MS)
    }
}
