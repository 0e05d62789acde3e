/*
 * Suspending block that first waits DefaultDelay.millis() if the session is active, then wraps
 * delayMillis in a chunk, emits it and records it on the session. The wait length comes from
 * DefaultDelay, and delayMillis is only the chunk's value.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedEmitter(
    private val session: Session,
    private val delayMillis: Long,
    private val emitter: ChunkSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Session.isActive(session)) {
            delay(DefaultDelay.millis())
        }
        val chunk = LongWrapper2(delayMillis)
        this.emitter.emit(chunk)
        Session.record(this.session, chunk)
    }
}
