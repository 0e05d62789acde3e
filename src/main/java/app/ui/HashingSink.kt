/*
 * Wraps a ResourceReader so each successful read also feeds the bytes it appended into a
 * MessageDigest or a Mac, and hash finishes that computation into an AcePrefix. Factories and
 * instance members go through dispatch functions that pick a case from the remainder of the given
 * number against a value mixed with SlotStore.currentSlot().
 */
package app.ui

import java.security.InvalidKeyException
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Each secondary constructor below passes exactly one of digest and mac as non-null; read and hash
 * fall back to mac!! whenever digest is null.
 */
class HashingSink private constructor(
    source: ResourceReader,
    private val digest: MessageDigest?,
    private val mac: Mac?,
) : DelegatingWrapper(source), ResourceReader {

    companion object {
        @JvmStatic
        fun dispatchStatic(i: Int, vararg os: Any?): Any? {
            // Which create function runs depends on this remainder; a remainder outside 11 to 17
            // yields null, and the factory's cast then fails.
            return when (i % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
                11 -> createKeyedDigest(
                    os[0] as ResourceReader,
                    os[1] as AcePrefix,
                )
                12 -> createKeyedMac(
                    os[0] as ResourceReader,
                    os[1] as AcePrefix,
                )
                13 -> createKeyedHash(
                    os[0] as ResourceReader,
                    os[1] as AcePrefix,
                )
                14 -> createDigest(os[0] as ResourceReader)
                15 -> createMac(os[0] as ResourceReader)
                16 -> createHash(os[0] as ResourceReader)
                17 -> createMacOnly(os[0] as ResourceReader)
                else -> null
            }
        }

        @JvmStatic
        fun newDigest(source: ResourceReader): HashingSink = dispatchStatic(159449, source) as HashingSink

        @JvmStatic
        fun newMac(source: ResourceReader): HashingSink = dispatchStatic(352095, source) as HashingSink

        @JvmStatic
        fun newKeyedDigest(source: ResourceReader, key: AcePrefix): HashingSink = dispatchStatic(126230, source, key) as HashingSink

        @JvmStatic
        fun newHash(source: ResourceReader): HashingSink = dispatchStatic(86373, source) as HashingSink

        @JvmStatic
        fun newKeyedMac(source: ResourceReader, key: AcePrefix): HashingSink = dispatchStatic(106299, source, key) as HashingSink

        @JvmStatic
        fun newKeyedHash(source: ResourceReader, key: AcePrefix): HashingSink = dispatchStatic(172730, source, key) as HashingSink

        @JvmStatic
        fun newMacOnly(source: ResourceReader): HashingSink = dispatchStatic(325522, source) as HashingSink

        /**
         * Builds and keys a Mac for algorithm; an unusable key surfaces as
         * IllegalArgumentException, while an unknown algorithm still throws the
         * NoSuchAlgorithmException from Mac.getInstance.
         */
        private fun initMac(key: AcePrefix, algorithm: String): Mac {
            val mac = Mac.getInstance(algorithm)
            try {
                mac.init(SecretKeySpec(key.keyBytes(), algorithm))
            } catch (e: InvalidKeyException) {
                throw IllegalArgumentException(e)
            }
            return mac
        }
    }

    constructor(source: ResourceReader, key: AcePrefix, algorithm: String) : this(source, null, initMac(key, algorithm))

    constructor(source: ResourceReader, algorithm: String) : this(source, MessageDigest.getInstance(algorithm), null)

    constructor(source: ResourceReader, digest: MessageDigest) : this(source, digest, null)

    constructor(source: ResourceReader, mac: Mac) : this(source, null, mac)

    override fun read(sink: Buffer3, byteCount: Long): Long {
        return dispatchInstance(416577, sink, byteCount) as Long
    }

    val hash: AcePrefix
        get() = dispatchInstance(106292) as AcePrefix

    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "hash"),
        level = DeprecationLevel.WARNING,
    )
    fun hash(): AcePrefix = dispatchInstance(478299) as AcePrefix

    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchInstance(i, *os)
    }

    private fun dispatchInstance(i: Int, vararg os: Any?): Any? {
        val key = i % (0x866613cd.toInt() xor SlotStore.currentSlot())
        when (key) {
            4711 -> {
                val sink = os[0] as Buffer3
                val byteCount = os[1] as Long
                // The new bytes sit at the end of sink, in [size - result, size); a result of -1
                // means end of input, and nothing is hashed.
                val result = super.read(sink, byteCount)
                if (result != -1L) {
                    var c = sink.size - result
                    var offset = sink.size
                    var segment = sink.head!!
                    // Walks back from the tail (head.prev in the ring) until offset is the start
                    // of the segment holding byte c. For example, reading 5 bytes into a sink that
                    // then holds 15 in one segment with pos 0 gives c 10 and offset 0.
                    while (offset > c) {
                        segment = segment.prev!!
                        offset -= (segment.limit - segment.pos).toLong()
                    }
                    while (offset < sink.size) {
                        val sL = segment.pos.toLong()
                        var n = sL
                        // n = pos + c, added bitwise
                        while (true) {
                            // Xor gives the carry-free sum and the shifted and gives the carry,
                            // repeated until no carry is left: 3 and 5 pass through (6,2), (4,4)
                            // and (0,8) to reach 8, which leaves c at zero.
                            if (c == 0L) break
                            val xv = n xor c
                            val v = n and c
                            c = v shl 1
                            n = xv
                        }
                        // i2 is pos plus the distance from the segment start; in the example 0 +
                        // 10 - 0 = 10, so data[10, 15) is hashed.
                        val i2 = (n - offset).toInt()
                        if (digest != null) {
                            digest.update(segment.data, i2, segment.limit - i2)
                        } else {
                            mac!!.update(segment.data, i2, segment.limit - i2)
                        }
                        offset += (segment.limit - segment.pos).toLong()
                        segment = segment.next!!
                        // From the next segment on, c equals offset, so i2 is pos and the whole
                        // segment is hashed.
                        c = offset
                    }
                }
                return result
            }
            3 -> return hash
            4 -> {
                // MessageDigest.digest and Mac.doFinal both reset their object, so each call
                // returns the hash of the bytes read since the previous call.
                val bytes = if (digest != null) digest.digest() else mac!!.doFinal()
                return AcePrefix(bytes)
            }
        }
        return super.dispatch(key, *os)
    }
}
