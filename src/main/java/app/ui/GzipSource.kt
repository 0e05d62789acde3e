package app.ui

import java.io.EOFException
import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.Inflater

/**
 * A [ResourceReader] that reads a gzip-compressed byte stream and yields the inflated bytes.
 */
class GzipSource(source: ResourceReader) : ResourceReader {
  /** The current section. Always progresses forward. */
  @JvmField var state: Byte = 0x00

  /**
   * Our source should yield a GZIP header (which we consume directly), followed
   * by deflated bytes (transformed by [inflaterSource]), ultimately checked by
   * a GZIP footer.
   */
  @JvmField val source = BufferedSource(source)
  @JvmField val inflater = Inflater(true)
  @JvmField val inflaterSource = InflaterSource(this.source, inflater)

  /** Checksum used to check both the GZIP header and decompressed body. */
  @JvmField val crc = CRC32()

  @Throws(IOException::class)
  override fun read(sink: Buffer3, byteCount: Long): Long {
    if (byteCount < 0L) {
      val key = LabelKey.value()
      throw IllegalArgumentException(
        NumberConcat.concat(TableDecoder.unmask("", (key xor 0x30a1).toShort()), byteCount).toString()
      )
    }
    if (byteCount == 0L) return 0L

    // If we haven't consumed the header, we must consume it before anything else.
    if (state == 0x00.toByte()) {
      consumeHeader()
      state = 0x01
    }

    // Attempt to read at least a byte of the body. If we do, we're done.
    if (state == 0x01.toByte()) {
      val offset = sink.size()
      val result = inflaterSource.read(sink, byteCount)
      if (result != -1L) {
        updateCrc(sink, offset, result)
        return result
      }
      state = 0x02
    }

    // Prepare to decode the footer when the deflater is exhausted.
    if (state == 0x02.toByte()) {
      consumeFooter()
      state = 0x03

      if (!source.exhausted()) {
        val firstKey = ErrorKey.value()
        val secondKey = ErrorKey.value()
        throw IOException(
          DualDecoder.decode("", (firstKey xor 0x3536.inv()).toShort(), (secondKey xor -17286).toShort())
        )
      }
    }

    return -1L
  }

  @Throws(IOException::class)
  private fun consumeHeader() {
    source.require(10L) // Read the 10-byte header from the source.

    // The FLG byte tells which optional header parts follow.
    val flags = source.buffer.getByte(3L)
    val fhcrc = flags.toInt() shr 1 and 1 == 1
    if (fhcrc) updateCrc(source.buffer, 0L, 10L)

    // Assert the magic numbers are as expected.
    val id1id2 = source.readShort()
    val firstKey = DispatchKey.value()
    val secondKey = DispatchKey.value()
    checkEqual(
      PairDecoder.decode("", (firstKey xor 0x783c).toShort(), (secondKey xor 0x5d3c).toShort()),
      0x1f8b,
      id1id2.toInt()
    )
    source.skip(8L)

    // Skip optional extra data.
    if (flags.toInt() shr 2 and 1 == 1) {
      source.require(2L)
      if (fhcrc) updateCrc(source.buffer, 0L, 2L)
      val xlen = source.buffer.readShortLe().toLong() and 0xffffL
      source.require(xlen)
      if (fhcrc) updateCrc(source.buffer, 0L, xlen)
      source.skip(xlen)
    }

    // Skip an optional 0-terminated name.
    if (flags.toInt() shr 3 and 1 == 1) {
      val index = source.indexOf(0)
      if (index == -1L) throw EOFException()
      if (fhcrc) updateCrc(source.buffer, 0L, index + 1)
      source.skip(index + 1)
    }

    // Skip an optional 0-terminated comment.
    if (flags.toInt() shr 4 and 1 == 1) {
      val index = source.indexOf(0)
      if (index == -1L) throw EOFException()
      if (fhcrc) updateCrc(source.buffer, 0L, index + 1)
      source.skip(index + 1)
    }

    // Confirm the optional header CRC.
    if (fhcrc) {
      val expected = source.readShortLe()
      val actual = crc.value.toShort()
      val key = LabelKey.value()
      checkEqual(ShortDecoder.decode("", (key xor 0xd3e).toShort()), expected.toInt(), actual.toInt())
      crc.reset()
    }
  }

  @Throws(IOException::class)
  private fun consumeFooter() {
    // The footer holds the CRC32 of the body, then its size modulo 2^32.
    val crcExpected = source.readIntLe()
    val crcActual = crc.value.toInt()
    val crcKey = CipherKey.value()
    checkEqual(TableDecoder.decode("", (crcKey xor 0x4710.inv()).toShort()), crcExpected, crcActual)

    val sizeExpected = source.readIntLe()
    val sizeActual = inflater.bytesWritten.toInt()
    val sizeBase = (DispatchKey.value() xor 0x7426).toShort()
    val sizeStep = (DispatchKey.value() xor 0x389a).toShort()
    val sizeLabel = IntArray("".length)
    val sizeText = CodePointIterator("")
    var sizeLength = 0
    while (sizeText.hasNext()) {
      val codePoint = sizeText.nextCodePoint()
      val codec = GlyphCodec.of(codePoint)
      val offset = codec.toOffset(codePoint)
      sizeLabel[sizeLength] = codec.fromOffset(offset - ((sizeLength * sizeStep) xor sizeBase.toInt()))
      sizeLength++
    }
    checkEqual(String(sizeLabel, 0, sizeLength), sizeExpected, sizeActual)
  }

  override fun timeout(): Segment4 = source.timeout()

  @Throws(IOException::class)
  override fun close() {
    inflaterSource.close()
  }

  private fun updateCrc(buffer: Buffer3, offset: Long, byteCount: Long) {
    // Skip segments that lie before the checksummed range.
    var s = buffer.head!!
    var localOffset = offset
    var localByteCount = byteCount
    while (localOffset >= s.limit - s.pos) {
      localOffset -= (s.limit - s.pos).toLong()
      s = s.next!!
    }
    // Checksum one segment at a time.
    while (localByteCount > 0) {
      val pos = (s.pos.toLong() + localOffset).toInt()
      val toUpdate = minOf((s.limit - pos).toLong(), localByteCount).toInt()
      crc.update(s.data, pos, toUpdate)
      localByteCount -= toUpdate.toLong()
      s = s.next!!
      localOffset = 0L
    }
  }

  @Throws(IOException::class)
  private fun checkEqual(name: String, expected: Int, actual: Int) {
    if (actual == expected) return

    // Label placed before the actual value.
    val mask = (MessageKey.value() xor 0xffffbb5e.toInt()).toShort()
    val actualLabel = IntArray("".length)
    val actualText = CodePointIterator("")
    var actualLength = 0
    while (actualText.hasNext()) {
      val codePoint = actualText.nextCodePoint()
      val codec = GlyphCodec.of(codePoint)
      val offset = codec.toOffset(codePoint)
      actualLabel[actualLength] = codec.fromOffset(mask + mask + mask + actualLength + offset)
      actualLength++
    }
    val message = TextConcat.concat(name, String(actualLabel, 0, actualLength))
      .append(TextPadding.padStart(HexUtil.toHexString(actual), 8))

    // Label placed before the expected value.
    val expectedBase = (TextKey.value() xor 0x552f).toShort()
    val expectedStep = (TextKey.value() xor 0x3199).toShort()
    val expectedLabel = IntArray("".length)
    val expectedText = CodePointIterator("")
    var expectedLength = 0
    while (expectedText.hasNext()) {
      val codePoint = expectedText.nextCodePoint()
      val codec = GlyphCodec.of(codePoint)
      val offset = codec.toOffset(codePoint)
      expectedLabel[expectedLength] =
        codec.fromOffset(((expectedLength * expectedStep) xor expectedBase.toInt()) + offset)
      expectedLength++
    }
    throw IOException(
      message.append(String(expectedLabel, 0, expectedLength))
        .append(TextPadding.padStart(HexUtil.toHexString(expected), 8))
        .toString()
    )
  }

  /** Routes an encoded member id to the matching member of this class. */
  @Throws(IOException::class)
  override fun dispatch(id: Int, vararg args: Any?): Any? {
    when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
      2 -> checkEqual(args[0] as String, args[1] as Int, args[2] as Int)
      3 -> consumeHeader()
      4 -> consumeFooter()
      5 -> updateCrc(args[0] as Buffer3, args[1] as Long, args[2] as Long)
      469 -> close()
      3467 -> return timeout()
      4711 -> return read(args[0] as Buffer3, args[1] as Long)
      else -> return null
    }
    return null
  }
}
