/*
 * Static helpers that convert between text and bytes through a ByteCodecImpl, using
 * CharsetHolder.charsetFive whenever a String is involved on either side.
 */
package app.ui

import java.io.IOException

internal object ByteCodec {

    @Throws(IOException::class)
    fun decodeBytes(codec: ByteCodecImpl, bs: ByteArray, i: Int, i2: Int): ByteArray {
        return codec.decode(bs, i, i2)
    }

    @Throws(IOException::class)
    fun encodeChars(codec: ByteCodecImpl, sequence: CharSequence, i: Int, i2: Int): ByteArray {
        // For a String, the range is checked by the codec and the substring is encoded directly;
        // for example "abcd" with 1 and 3 gives the bytes of "bc". Other CharSequences go through
        // codec.encode.
        if (sequence is String) {
            codec.check(sequence.length, i, i2)
            return sequence.substring(i, i2).toByteArray(CharsetHolder.charsetFive)
        } else
            return codec.encode(sequence, i, i2)
    }

    @Throws(IOException::class)
    fun decodeInto(codec: ByteCodecImpl, bs: ByteArray, bs2: ByteArray, i: Int, i2: Int, i3: Int): Int {
        return codec.decodeInto(bs, bs2, i, i2, i3)
    }

    @Throws(IOException::class)
    fun encodeString(codec: ByteCodecImpl, bs: ByteArray, i: Int, i2: Int): String {
        // The codec decodes the bytes first, and the result is then read as text in charsetFive.
        return String(codec.decode(bs, i, i2), CharsetHolder.charsetFive)
    }
}
