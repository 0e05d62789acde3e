/*
 * Loads every CoroutineContextScope implementation that ServiceLoader finds, once, when the object
 * initializes, and stores them in a fixed collection that getCompletionCallbacks returns.
 * reportThrowable passes a throwable to the current thread's uncaught exception handler. register
 * returns quietly only for a callback already in that collection; otherwise it throws
 * IllegalStateException with a message built at call time.
 */
package ek
import app.ui.StringKeySeed
import app.ui.GlyphMapper
import app.ui.CodePointReader

import java.util.ServiceLoader

object ServiceRegistry {
    @JvmField
    val registered: Collection<CoroutineContextScope> =
        Sequences2.fromIterator(
            ServiceLoader.load(
                CoroutineContextScope::class.java,
                CoroutineContextScope::class.java.classLoader
            ).iterator()
        ).mapToCollection()

    @JvmStatic
    fun getCompletionCallbacks(): Collection<CoroutineContextScope> {
        return registered
    }

    @JvmStatic
    fun reportThrowable(throwable: Throwable) {
        val handler = Thread.currentThread().uncaughtExceptionHandler
        handler.uncaughtException(Thread.currentThread(), throwable)
    }

    @JvmStatic
    fun register(callback: CoroutineContextScope) {
        if (callback in registered) return
        // Decode the message code point by code point
        val seed = StringKeySeed.get()
        // The key mixes bits of the runtime seed with a fixed mask, so the message depends on that
        // seed.
        val key = ((-16520).inv() and seed or (seed.inv() and 0x4087.inv())).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val glyph = GlyphMapper.of(codePoint)
            // Each code point becomes an index in its GlyphMapper, is reduced by the key xor its
            // position, and is mapped back, so equal characters at different positions come out
            // differently.
            codePoints[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (key.toInt() xor count))
            count++
        }
        throw IllegalStateException(String(codePoints, 0, count))
    }
}
