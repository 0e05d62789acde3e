/*
 * Builds BufferSpan instances from strings, byte arrays, hex or Base64 text, ByteBuffers and input
 * streams through static companion factories. Most factories copy or freshly encode their input,
 * so the resulting span does not share the caller's array. Invalid input is reported by
 * exceptions, except Base64 text, which yields null. The deprecated companion members only
 * delegate to the current factories.
 */
package app.ui

import java.io.EOFException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

class ByteString3 {
  companion object {
    @JvmStatic fun encodeString(s: String, charset: Charset = Charsets.UTF_8): BufferSpan = BufferSpan(s.toByteArray(charset))

    /**
     * byteCount is resolved from its default sentinel and checked against array.size before
     * copying. For a 5-byte array with offset 1 and count 3, indices 1 to 3 are copied.
     */
    @JvmStatic fun ofBytesRange(array: ByteArray, offset: Int = 0, byteCount: Int = defaultByteCount): BufferSpan {
      val resolvedCount = resolveDefaultParameter(array, byteCount)
      checkOffsetAndCount(array.size, offset, resolvedCount)
      return BufferSpan(array.copyOfRange(offset, offset + resolvedCount))
    }

    @JvmStatic fun encodeUtf8(s: String): BufferSpan {
      val byteString = BufferSpan(s.toUtf8Bytes())
      // The source string is stored in utf8 alongside the encoded bytes.
      byteString.utf8 = s
      return byteString
    }

    @JvmStatic fun decodeHex(s: String): BufferSpan {
      // Odd-length input cannot be split into byte pairs, so it throws IllegalArgumentException
      // whose message ends with the rejected input.
      if (s.length % 2 != 0) {
        // The message prefix is kept encoded and decoded at runtime
        val key = PrimaryKeySource.current()
        val base = (key xor -31897).toShort()
        val shift = (PrimaryKeySource.current() xor -13467).toShort()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
          val ch = cursor.next()
          val codec = CharCodec.forChar(ch)
          val value = codec.decode(ch)
          codes[index] = codec.encode(base + index + value - shift)
          index++
        }
        throw IllegalArgumentException(String(codes, 0, index) + s)
      }
      // Each pair of characters forms one byte, with the first digit as the high nibble. For digit
      // values 10 and 1, high is 160, the sum is 161, and toByte stores -95.
      val result = ByteArray(s.length / 2)
      for (i in result.indices) {
        val high = hexDigitValue(s[i * 2]) shl 4
        val low = hexDigitValue(s[i * 2 + 1])
        result[i] = (high + low).toByte()
      }
      return BufferSpan(result)
    }

    @JvmStatic fun ofBuffer(buffer: ByteBuffer): BufferSpan {
      // Copies every remaining byte; get advances the buffer's position to its limit.
      val copy = ByteArray(buffer.remaining())
      buffer.get(copy)
      return BufferSpan(copy)
    }

    @JvmStatic fun readFrom(inputstream: InputStream, byteCount: Int): BufferSpan {
      // A negative count throws IllegalArgumentException, with the count in the message, before
      // any array is allocated.
      if (byteCount < 0) {
        val message = StringConcat.join(
          StringDecoder.decode("", (SecondaryKeySource.current() xor -3076).toShort(), (SecondaryKeySource.current() xor -5734).toShort()),
          byteCount
        )
        throw IllegalArgumentException(message)
      }
      val result = ByteArray(byteCount)
      var offset = 0
      // read may return fewer bytes than asked, so the loop continues from offset. For 10 bytes,
      // reads of 4 and then 6 fill the array, while reaching end of stream first throws
      // EOFException.
      while (offset < byteCount) {
        val read = inputstream.read(result, offset, byteCount - offset)
        if (read == -1) throw EOFException()
        offset += read
      }
      return BufferSpan(result)
    }

    @JvmStatic fun decodeBase64(s: String): BufferSpan? {
      // A null result from decodeBase64ToBytes is passed on as null instead of an exception.
      val decoded = s.decodeBase64ToBytes()
      return if (decoded != null) BufferSpan(decoded) else null
    }

    /**
     * The vararg array is copied before wrapping.
     */
    @JvmStatic fun ofVararg(vararg data: Byte): BufferSpan = BufferSpan(data.copyOf())

    /**
     * These deprecated members are compile errors for Kotlin callers, and each delegates to the
     * matching factory above.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to extension function", replaceWith = ReplaceWith(expression = "array.toByteString(offset, byteCount)", imports = arrayOf("okio.ByteString.Companion.toByteString"))) fun toByteStringDeprecated(array: ByteArray, offset: Int, byteCount: Int): BufferSpan = ofBytesRange(array, offset, byteCount)

    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to extension function", replaceWith = ReplaceWith(expression = "buffer.toByteString()", imports = arrayOf("okio.ByteString.Companion.toByteString"))) fun toByteStringBuffer(buffer: ByteBuffer): BufferSpan = ofBuffer(buffer)

    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to extension function", replaceWith = ReplaceWith(expression = "string.encodeUtf8()", imports = arrayOf("okio.ByteString.Companion.encodeUtf8"))) fun encodeUtf8Deprecated(string: String): BufferSpan = encodeUtf8(string)

    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to extension function", replaceWith = ReplaceWith(expression = "string.decodeHex()", imports = arrayOf("okio.ByteString.Companion.decodeHex"))) fun decodeHexDeprecated(string: String): BufferSpan = decodeHex(string)

    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to extension function", replaceWith = ReplaceWith(expression = "string.encode(charset)", imports = arrayOf("okio.ByteString.Companion.encode"))) fun encodeDeprecated(string: String, charset: Charset): BufferSpan = encodeString(string, charset)

    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to extension function", replaceWith = ReplaceWith(expression = "string.decodeBase64()", imports = arrayOf("okio.ByteString.Companion.decodeBase64"))) fun decodeBase64Legacy(string: String): BufferSpan? = decodeBase64(string)

    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to extension function", replaceWith = ReplaceWith(expression = "inputstream.readByteString(byteCount)", imports = arrayOf("okio.ByteString.Companion.readByteString"))) fun readFromDeprecated(inputstream: InputStream, byteCount: Int): BufferSpan = readFrom(inputstream, byteCount)
  }
}
