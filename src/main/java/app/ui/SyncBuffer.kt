/*
 * Reads bytes from a shared SourceState while holding its lock, looping on the state's condition
 * while the buffer is empty. It returns -1 once the state has ended, and throws when the state is
 * closed or has an error. close sets the state's flag and signals waiting threads.
 */
package app.ui

import java.io.IOException

class SyncBuffer(@JvmField val state: SourceState) : ResourceReader {
    @JvmField
    val vc: Frame4 = Frame4()

    override fun frame(): Frame4 = vc

    override fun read(sink: Buffer3, byteCount: Long): Long {
        // Every check and the buffer read happen under the state's lock, and the finally block
        // releases it even when an exception is thrown.
        val lock = state.lockObject()
        lock.lock()
        try {
            if (state.isClosed()) {
                val closedSeed = SeedTerm15.seed()
                val closedMessage = ProcessUtils.decode(
                    "-77<++",
                    (closedSeed xor 0x57c7).toShort()
                )
                throw IllegalStateException(
                    closedMessage
                )
            }
            val failed = state.hasError()
            val errorMessage = StringCrypt.decode(
                "",
                (SeedTerm4.seed() xor 0xffffad6d.toInt()).toShort()
            )
            if (failed) {
                throw IOException(errorMessage)
            }
            // The emptiness check repeats after each pass, so an empty buffer returns -1 if ended;
            // otherwise the condition goes to vc.push and the error flag is checked again.
            while (state.buffer().size == 0L) {
                if (state.isEnded()) {
                    return -1
                }
                val cond = state.condition()
                vc.push(cond)
                if (state.hasError()) {
                    throw IOException(
                        errorMessage
                    )
                }
            }
            val n = state.buffer().read(sink, byteCount)
            // Signalling after a read tells other threads waiting on the same condition that the
            // buffer's size changed.
            state.condition().signalAll()
            return n
        } finally {
            lock.unlock()
        }
    }

    override fun close() {
        val lock = state.lockObject()
        lock.lock()
        try {
            // The flag is set before signalAll so any woken thread sees the new state when it
            // rechecks.
            state.setFlag(true)
            state.condition().signalAll()
        } finally {
            lock.unlock()
        }
    }
}
