/*
 * Helpers for Java streams that build byte array input streams, add buffering and create readers
 * and writers with a chosen charset. They also copy a stream or read all of it into memory. Both
 * readBytes overloads go through copyTo into a ByteArrayOutputStream, so each reads to the end of
 * the stream without closing it.
 */
package app.ui

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset

import kotlin.IgnorableReturnValue
import kotlin.ReplaceWith

fun stringInputStream(s: String, charset: Charset = Charsets.defaultCharset)
  = ByteArrayInputStream(s.toByteArray(charset))

/**
 * Returns the receiver itself when it is already buffered, in which case bufferSize is ignored.
 */
fun InputStream.bufferedInputStream(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedInputStream =
  if (this is BufferedInputStream) this else BufferedInputStream(this, bufferSize)

fun OutputStream.bufferedWriter(charset: Charset = Charsets.defaultCharset
): BufferedWriter =
  BufferedWriter(OutputStreamWriter(this, charset), DEFAULT_BUFFER_SIZE)

fun OutputStream.outputStreamWriter(charset: Charset = Charsets.defaultCharset
): OutputStreamWriter =
  OutputStreamWriter(this, charset)

fun InputStream.bufferedReader(charset: Charset = Charsets.defaultCharset): BufferedReader =
  BufferedReader(InputStreamReader(this, charset), DEFAULT_BUFFER_SIZE)

fun wrapBufferedStream(stream: BufferedInputStream): ValueIterator3 =
  ByteStreamIterator(stream)

fun InputStream.inputStreamReader(charset: Charset = Charsets.defaultCharset
): InputStreamReader =
  InputStreamReader(this, charset)

fun byteArrayInputStream(bs: ByteArray) = ByteArrayInputStream(bs)

fun OutputStream.bufferedOutputStream(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedOutputStream =
  if (this is BufferedOutputStream) this else BufferedOutputStream(this, bufferSize)


/**
 * Copies in chunks of bufferSize until read reports a negative count and returns the byte total as
 * a Long; neither stream is closed or flushed.
 */
@IgnorableReturnValue
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
  var bytesCopied: Long = 0
  val buffer = ByteArray(bufferSize)
  var bytes = read(buffer)
  while (bytes >= 0) {
    out.write(buffer, 0, bytes)
    bytesCopied += bytes
    bytes = read(buffer)
  }
  return bytesCopied
}

fun byteArrayInputStream(
  bs: ByteArray,
  offset: Int,
  length: Int
): ByteArrayInputStream = ByteArrayInputStream(bs, offset, length)

fun InputStream.readBytes(): ByteArray {
  // The initial capacity is the larger of DEFAULT_BUFFER_SIZE and available(), which is only a
  // hint, and the buffer grows as copyTo writes.
  val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
  copyTo(buffer)
  return buffer.toByteArray()
}

/**
 * Reads all bytes, starting with a buffer of at least [estimatedSize] bytes.
 */
@Deprecated(
  "Use readBytes() overload without estimatedSize parameter",
  ReplaceWith("readBytes()")
)
fun InputStream.readBytes(estimatedSize: Int = DEFAULT_BUFFER_SIZE): ByteArray {
  // Works like readBytes(), except that estimatedSize replaces the default as the lower bound for
  // the initial capacity.
  val buffer = ByteArrayOutputStream(maxOf(estimatedSize, this.available()))
  copyTo(buffer)
  return buffer.toByteArray()
}
