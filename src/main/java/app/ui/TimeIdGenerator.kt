/*
 * Generates time-ordered ids. The high part packs the clock's milliseconds above a 16-bit counter,
 * and the low part comes from seed bytes. A compare-and-set loop on lastTime makes each stored
 * high part greater than the one before, even across threads.
 */
package app.ui

import java.util.concurrent.atomic.AtomicLong

object TimeIdGenerator {
    private const val SEQUENCE_BITS = 16
    private const val SEQUENCE_STEP = 32768L
    private const val SEQUENCE_MASK = 28672

    private val lastTime = AtomicLong(0)

    fun nextId(clock: ClockSource2): TimeId {
        val seedBytes = ByteArray(10)
        SeedSource2.fill(seedBytes)
        val seedValue =
            (((seedBytes[8].toInt() and 7) shl 8) or (seedBytes[9].toInt() and 0xFF)) or SEQUENCE_MASK

        var candidateTime = 0L

        while (true) {
            val prev = lastTime.get()
            val now = clock.now().toMillis()

            val prevTime = prev ushr SEQUENCE_BITS

            // Example: with seed 0x7123 at 1000 ms, the high part is 1000 shl 16 or 0x7123. Later
            // calls in the same millisecond give 0x7124, 0x7125 and so on, up to 0x7FFF.
            candidateTime =
                if (prevTime < now) {
                    (now shl SEQUENCE_BITS) or seedValue.toLong()
                } else {
                    var next = prev + 1
                    // Sequence overflowed: move on to the next time slot
                    if ((next and SEQUENCE_STEP) != 0L) {
                        next = ((prevTime + 1) shl SEQUENCE_BITS) or seedValue.toLong()
                    }
                    next
                }

            // A failed compare-and-set means another thread changed lastTime, so the loop rereads
            // it and recomputes.
            if (lastTime.compareAndSet(prev, candidateTime)) break
        }

        // Keep the low six bits and set the top bit
        seedBytes[0] = ((seedBytes[0].toInt() and 0x3F) or 0x80).toByte()

        val lo = SeedSource2.readLong(seedBytes, 0)
        return TimeId.create(candidateTime, lo)
    }
}
