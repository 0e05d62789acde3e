/*
 * Encodes bytes to Base64 text through a caller-supplied 64-entry symbol map and decodes Base64
 * text back to bytes. Each public function forwards its arguments to dispatch with an integer id,
 * and dispatch picks a branch from that id reduced modulo a value read from SlotStore at call
 * time. The decoder accepts both the standard and the URL-safe symbols for values 62 and 63. The
 * two byte-array fields are computed once when the object initializes and are returned by their
 * own dispatch branches.
 */
package app.ui

import java.util.Arrays

object Base64Codec {
    @JvmField
    val keyAlphabet: ByteArray = run {
        val seed = SeedSource3.value()
        IdentifierFactory.fromString(StringDecoderC.decode("", (18492.inv() and seed or (seed.inv() and 0x483c)).toShort())).bytes()
    }

    @JvmField
    val keyTable: ByteArray = run {
        val seed = SeedSource2.value()
        IdentifierFactory.fromString(StringDecoder4.decode("", ((-6163).inv() and seed or (seed.inv() and 0x1812.inv())).toShort(), (SeedSource2.value() xor 0xffff8995.toInt()).toShort())).bytes()
    }

    @JvmStatic
    fun getKeyAlphabet(): ByteArray = dispatch(225868) as ByteArray

    @JvmStatic
    fun getKeyTable(): ByteArray = dispatch(252439) as ByteArray

    @JvmStatic
    fun encode(data: ByteArray, keyMap: ByteArray): String = dispatch(332153, data, keyMap) as String

    @JvmStatic
    fun decode(input: String): ByteArray? = dispatch(538085, input) as ByteArray?

    @JvmStatic
    fun encodeWithDefaults(data: ByteArray, keyMap: ByteArray, flags: Int, marker: Any?): String =
        dispatch(657661, data, keyMap, flags, marker) as String

    // Routes each call id to its implementation
    @JvmStatic
    fun dispatch(_dispatchId: Int, vararg args: Any?) : Any? {
        // Any id whose remainder matches no branch falls through to the final return null.
        when (_dispatchId % (0x866613cd.toInt() xor SlotStore.value())) {
        2 -> {
                val input = args[0] as String
                // Ignore trailing padding and whitespace
                var validLen = input.length
                while (validLen > 0) {
                    val c = input[validLen - 1]
                    // Only the tail is trimmed here, so for "TWE=" validLen becomes 3.
                    if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') validLen--
                    else break
                }

                // The size is the floor of the bits available, so 3 symbols (18 bits) give 2
                // bytes; the Long arithmetic keeps a long input from overflowing.
                val out = ByteArray((validLen * 6L / 8L).toInt())
                var i = 0
                var buffer = 0
                var bits = 0
                var outIdx = 0

                while (i < validLen) {
                    var c = input[i].code
                    val mapped = when {
                        c in 65..90 -> c - 65       // A-Z -> 0-25
                        c in 97..122 -> c - 71      // a-z -> 26-51
                        c in 48..57 -> c + 4        // 0-9 -> 52-61
                        c == 43 || c == 45 -> 62 // '+' or '-'
                        c == 47 || c == 95 -> 63 // '/' or '_'
                        // Interior whitespace adds nothing to the buffer or to bits, so out can be
                        // larger than the bytes produced; the copy at the end trims it.
                        c == 10 || c == 13 || c == 32 || c == 9 -> { i++; continue } // skip whitespace
                        else -> return null // invalid character
                    }
                    // The buffer is never masked, so old bits move past bit 31 and are lost; this
                    // works because each toByte keeps only the low 8 bits.
                    buffer = (buffer shl 6) or mapped
                    bits++

                    // Every four characters yield three bytes
                    if (bits % 4 == 0) {
                        out[outIdx++] = (buffer shr 16).toByte()
                        out[outIdx++] = (buffer shr 8).toByte()
                        out[outIdx++] = (buffer).toByte()
                    }
                    i++
                }

                when (bits % 4) {
                    // Two leftover symbols hold 12 bits; shifting left 12 and right 16 leaves
                    // their top 8 bits as one byte.
                    2 -> out[outIdx++] = (buffer shl 12 shr 16).toByte()
                    3 -> {
                        // For "TWE=", the three symbols 19, 22 and 26 fill 18 bits; shifting left
                        // 6 makes 24 bits, which split into the two bytes of "Ma".
                        out[outIdx++] = (buffer shl 6 shr 16).toByte()
                        out[outIdx++] = (buffer shl 6 shr 8).toByte()
                    }
                    // A single leftover symbol carries only 6 bits, too few for a byte, so the
                    // input is rejected.
                    1 -> return null // invalid length
                }

                if (outIdx == out.size) return out
                return Arrays.copyOf(out, outIdx)
        }
        3 -> {
                val data = args[0] as ByteArray
                val keyMap = args[1] as ByteArray
                // Output length rounds up to whole 4-symbol groups, so 5 input bytes give 8
                // symbols.
                val result = ByteArray(((data.size + 2) / 3) * 4)
                var i = 0
                var j = 0
                // len is the largest multiple of 3 not above data.size; those bytes go through the
                // full 3-to-4 loop.
                val len = data.size - (data.size % 3)
                while (i < len) {
                    val b1 = data[i++].toInt() and 0xFF
                    val b2 = data[i++].toInt() and 0xFF
                    val b3 = data[i++].toInt() and 0xFF
                    result[j++] = keyMap[b1 shr 2]
                    result[j++] = keyMap[(b1 and 3 shl 4) or (b2 shr 4)]
                    result[j++] = keyMap[(b2 and 15 shl 2) or (b3 shr 6)]
                    result[j++] = keyMap[b3 and 63]
                }
                when (data.size - len) {
                    1 -> {
                        val b1 = data[i].toInt() and 0xFF
                        result[j++] = keyMap[b1 shr 2]
                        result[j++] = keyMap[b1 and 3 shl 4]
                        // Padding is always written as '=' whatever keyMap contains.
                        result[j++] = '='.code.toByte()
                        result[j] = '='.code.toByte()
                    }
                    2 -> {
                        val b1 = data[i++].toInt() and 0xFF
                        val b2 = data[i].toInt() and 0xFF
                        result[j++] = keyMap[b1 shr 2]
                        result[j++] = keyMap[b1 and 3 shl 4 or (b2 shr 4)]
                        result[j++] = keyMap[(b2 and 15) shl 2]
                        result[j] = '='.code.toByte()
                    }
                }
                return KeyEventHelper.bytesToString(result)
        }
        4 -> {
                val data = args[0] as ByteArray
                val keyMap = args[1] as ByteArray
                val flags = args[2] as Int
                // Bit 0 selects the default alphabet
                return encode(data, if (flags and 1 != 0) keyAlphabet else keyMap)
        }
        5 -> {
                return keyAlphabet
        }
        6 -> {
                return keyTable
        }
    }
        return null
    }}
