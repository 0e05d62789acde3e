/*
 * Wraps an optional Sink and keeps at most one ChangeListener, guarded by a private lock object.
 * register stores the listener and marks observers active. With a source, it hands the source a
 * forwarding listener that later calls notifyListener. Without a source, it logs and disposes the
 * listener at once. clear and release both end the pending registration and reset the active flag,
 * and release also disposes the stored listener first. notifyListener disposes and clears the
 * listener, and warns when none is set.
 */
package app.ui

import kotlin.experimental.xor
import kotlin.jvm.JvmStatic

internal class JobHandle2 private constructor(
    val source: Sink?
) : Sink {
    companion object {
        val EMPTY = CryptoUtils.decode(
            "",
            SeedSource.value().toShort() xor (-27760).toShort(),
            SeedSource.value().toShort() xor (-22305).toShort()
        )

        /**
         * This is the only way to build an instance, because the constructor is private.
         */
        @JvmStatic
        fun of(value: Sink): JobHandle2 {
            return JobHandle2(value)
        }

        /**
         * Reached through the wrapper listener that register gives the source. It holds the same
         * lock that clearListener takes, and JVM monitors are reentrant, so the nested
         * synchronized does not block.
         */
        fun notifyListener(observer: JobHandle2) {
            synchronized(observer.observers) {
                // A null listener here means it was cleared since register, for example by release
                // or an earlier notification. Only a warning is logged, and clearing still runs.
                if (observer.changeListener == null) {
                    TaggedLogger.warn(
                        RuntimeChecks.decode("", NoiseSource.value().toShort() xor (-10057).toShort()),
                        DigestHelper.decode(
                            "",
                            SeedSource2.value().toShort() xor (-14694).toShort(),
                            SeedSource2.value().toShort() xor (-22203).toShort()
                        )
                    )
                }
                observer.clearListener()
            }
        }
    }

    /**
     * Set by register and disposed and nulled by clearListener. In this class it is written only
     * while holding the observers lock.
     */
    var changeListener: ChangeListener? = null
    /**
     * True from register until releasePending runs. It decides whether releasePending clears the
     * source or only warns.
     */
    var hasActiveObservers = false
    /**
     * Used only as a monitor, so the listener and flag are read and written under one lock.
     */
    private val observers = Any()
    /**
     * The listener is disposed before it is nulled, so a second call finds null and does nothing.
     * Each stored listener is disposed at most once.
     */
    private fun clearListener() {
        synchronized(this.observers) {
            this.changeListener?.dispose()
            this.changeListener = null
        }
    }

    /**
     * Ends the pending registration but keeps the stored listener, unlike release.
     */
    override fun clear() {
        this.releasePending()
    }

    /**
     * Disposes the listener first, then ends the source registration and resets the flag.
     */
    fun release() {
        this.clearListener()
        this.releasePending()
    }

    /**
     * With active observers, it clears the source, or logs when there is no source. Otherwise it
     * warns. Either way the flag ends false, so a repeated call only warns.
     */
    private fun releasePending() {
        synchronized(this.observers) {
            if (this.hasActiveObservers) {
                // The run block executes only when source is null, because clear returns Unit and
                // so never yields null.
                this.source?.clear()
                    ?: run {
                        // Decode the text one code point at a time.
                        val first = SeedSource.value().toShort() xor (-23147).toShort()
                        val second = SeedSource.value().toShort() xor (-21767).toShort()
                        // The array is sized by UTF-16 length, which is never smaller than the
                        // code point count, so index cannot overrun. Only the first index entries
                        // become the string.
                        val codePoints = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.next()
                            val codec = CharCodec.of(codePoint)
                            codePoints[index] = codec.encode(codec.decode(codePoint) - (first + index) - second)
                            index++
                        }
                        TaggedLogger.log(
                            String(codePoints, 0, index),
                            TextCipher.decodeString(
                                "",
                                PcgRandom.value().toShort() xor (-6165).toShort()
                            )
                        )
                    }
            } else {
                TaggedLogger.warn(
                    StringCrypt.decodeLegacy(
                        "",
                        PcgRandom.value().toShort() xor (-11456).toShort()
                    ),
                    AppInitializer.decodeString(
                        "",
                        RandomSource2.value().toShort() xor 24966.toShort(),
                        RandomSource2.value().toShort() xor 32062.toShort()
                    )
                )
            }

            // Reset under the lock after either branch, so later clear calls take the warning path
            // until register runs again.
            this.hasActiveObservers = false
        }
    }

    /**
     * The listener is recorded before the source is touched, so a notification arriving from the
     * source already finds it set.
     */
    override fun register(priority: Long, listener: ChangeListener) {
        synchronized(this.observers) {
            this.hasActiveObservers = true
            this.changeListener = listener
        }

        val override = this.source
        if (override != null) {
            // The source gets a new wrapper, not the caller's listener. On firing, the wrapper
            // disposes the stored listener under the lock through notifyListener.
            override.register(priority, ChangeListener { notifyListener(this) })
        } else {
            // Decode both texts one code point at a time.
            val first = RandomSource2.value().toShort() xor 15898.toShort()
            val second = RandomSource2.value().toShort() xor 8270.toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codePoints[index] = codec.encode(codec.decode(codePoint) - (first + index) + second)
                index++
            }
            val message = String(codePoints, 0, index)
            val third = SeedSource2.value().toShort() xor (-20455).toShort()
            val detailCodePoints = IntArray("".length)
            val detailReader = CodePointReader("")
            var detailIndex = 0
            while (detailReader.hasMore()) {
                val codePoint = detailReader.next()
                val codec = CharCodec.of(codePoint)
                detailCodePoints[detailIndex] = codec.encode(codec.decode(codePoint) - (third + detailIndex))
                detailIndex++
            }
            TaggedLogger.log(message, String(detailCodePoints, 0, detailIndex))
            // With no source nothing can fire, so the listener just stored is disposed at once.
            // hasActiveObservers stays true until clear or release.
            this.clearListener()
        }
    }
}
