/*
 * Exposes Java's intrinsic monitor on Lockable objects. withLock runs a block inside synchronized.
 * The wait and notify calls cast the lock to java.lang.Object to reach methods that Kotlin's Any
 * does not expose. The assertions check whether the current thread owns the monitor, and only do
 * so when Assertions.enabled is set.
 */
package app.ui

/** Monitor operations on a [Lockable]. The wait and notify calls expect the caller to already hold the monitor. */
internal object MonitorUtils {
    fun <T> withLock(lock: Lockable, block: () -> T): T = synchronized(lock) { block() }

    /**
     * Object.wait throws IllegalMonitorStateException when the calling thread does not own the
     * monitor.
     */
    fun wait(lock: Lockable) {
        (lock as java.lang.Object).wait()
    }

    fun notify(lock: Lockable) {
        (lock as java.lang.Object).notify()
    }

    fun notifyAll(lock: Lockable) {
        (lock as java.lang.Object).notifyAll()
    }

    fun waitNanos(lock: Lockable, nanos: Long) {
        // Non-positive values return at once; Object.wait(0, 0) would otherwise wait with no
        // timeout.
        if (nanos <= 0) return
        val millis = nanos / 1_000_000L
        // For example, 2_500_000 ns splits into 2 ms and 500_000 ns. The remainder always lies in
        // 0..999_999, the range wait(long, int) accepts.
        val nanos2 = (nanos - millis * 1_000_000L).toInt()
        (lock as java.lang.Object).wait(millis, nanos2)
    }

    fun assertNotHoldsLock(lock: Lockable) {
        // Throws when the current thread does hold the lock. The message carries the thread name
        // and the lock.
        if (Assertions.enabled && Thread.holdsLock(lock)) {
            val prefix = ShortCipher.reveal("", (KeySalt.value() xor 24167).toShort())
            throw AssertionError(
                "$prefix${Thread.currentThread().name}" +
                    "${SaltCipher.reveal("", (KeyShift.value() xor -16092).toShort())}$lock"
            )
        }
    }

    fun assertHoldsLock(lock: Lockable) {
        // The inverse check: throws when the current thread does not own the monitor.
        if (Assertions.enabled && !Thread.holdsLock(lock)) {
            val prefixMask = KeyMask.value()
            val prefixShift = KeyMask.value()
            val prefix = PairCipher.reveal(
                "",
                (prefixMask xor -22503).toShort(),
                (prefixShift xor -12695).toShort()
            )
            val builder = StringBuilder(prefix).append(Thread.currentThread().name)
            // decodes the message suffix code point by code point
            val key = (KeyBase.value() xor 221).toShort()
            val shift = (KeyBase.value() xor 0x6e2a).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val glyph = Glyph.of(c)
                codes[index] = glyph.fromCode(glyph.toCode(c) - (key + index) - shift)
                index++
            }
            // The message is built as prefix, thread name, decoded suffix and lock, in that order.
            throw AssertionError(builder.append(String(codes, 0, index)).append(lock).toString())
        }
    }
}
