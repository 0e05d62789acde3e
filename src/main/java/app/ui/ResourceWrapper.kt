/*
 * read and close follow one pattern: enter the state, call the delegate, leave through exit on
 * each path, and throw state.wrap when exit reports true.
 */
package app.ui

import java.io.IOException

// Runs each delegate call inside the state's window; a timed-out state turns into the wrapped exception.
internal class ResourceWrapper(
    val state: CancellableTask,
    private val delegate: ResourceReader
) : ResourceReader {
    override fun close() {
        state.enter()
        try {
            try {
                delegate.close()
            } catch (e: IOException) {
                // exit has already run by this point, so the caller gets the wrapped IOException
                // only when exit says the window expired.
                throw if (state.exit()) state.wrap(e) else e
            }
        } catch (e: Throwable) {
            // A failure that is not an IOException still leaves the window through exit before it
            // is rethrown unchanged.
            state.exit()
            throw e
        }
        // A close that succeeded but overran still fails, with state.wrap(null) as the thrown
        // exception.
        if (state.exit()) {
            throw state.wrap(null)
        }
    }

    override fun read(sink: DataBuffer, byteCount: Long): Long {
        state.enter()
        val result = try {
            try {
                delegate.read(sink, byteCount)
            } catch (e: IOException) {
                throw if (state.exit()) state.wrap(e) else e
            }
        } catch (e: Throwable) {
            state.exit()
            throw e
        }
        // If exit reports an overrun after a successful read, the byte count is dropped and
        // state.wrap(null) is thrown instead.
        if (state.exit()) {
            throw state.wrap(null)
        }
        return result
    }

    /**
     * Callers get the wrapping state itself as the time limit.
     */
    override fun timeout(): TimeLimit = state

    override fun toString(): String =
        StringBuilder(
            TextDecoder.decode(
                "",
                (CipherKey.value() xor 0x14da).toShort(),
                CipherKey.value().let { ((it or 0x7855) and (it.inv() or 30805.inv())).toShort() }
            )
        ).append(delegate).append(')').toString()
}
