/*
 * Wraps a Density and adds two one-way flags, latch and done, that suspended callers wait on
 * through a shared state object; awaitDone resets both flags for the next round.
 */
package app.ui

class SuspendingDensity(private val density: Density) : DensityAwaitScope, Density by density {
    private var latch = false
    private var done = false
    private val state = Locks.stateOf(false)

    fun latchOpen() {
        latch = true
        // The state is released only when isSet reports true; otherwise only the flag changes.
        if (state.isSet()) state.release()
    }

    override suspend fun awaitLatch(): Boolean {
        // Waiting is skipped once either flag is set; the result is done, so a latch opened
        // without done yields false.
        if (!latch && !done) {
            state.waitOn()
            state.release()
        }
        return done
    }

    // Throws when the latch was opened without being done
    override suspend fun awaitSuccess() {
        if (awaitLatch()) return
        val key = (Constants.seed() xor 0x596c).toShort()
        val codes = IntArray("".length)
        val reader = CodeReader("")
        var index = 0
        while (reader.hasMore()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            codes[index] = codec.fromIndex((key.toInt() xor index) + codec.toIndex(code))
            index++
        }
        throw CancelledAwaitException(String(codes, 0, index))
    }

    fun doneOpen() {
        done = true
        if (state.isSet()) state.release()
    }

    // Takes the state and clears both flags
    suspend fun awaitDone() {
        state.waitOn()
        done = false
        latch = false
    }
}
