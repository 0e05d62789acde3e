/*
 * Writes a page file in a fixed order: a data block at headerSize plus an offset, then a
 * fixed-size header at position zero, with a channel force after each write. sink() hands out
 * FileChannelSink objects over this instance while a file is open and counts them in version.
 * commit() then closes the listener and marks the instance closed. It needs file to be non-null.
 */
package app.ui

import java.io.RandomAccessFile

internal class PageFile(
  var file: RandomAccessFile?,
  var listener: ResourceReader?,
  var length: Long,
  val header: AcePrefix,
  val pageLimit: Long
) {
  var version = 0
  var ownerThread: Thread? = null
  val dirtyPages = Buffer3()
  val pendingPages = Buffer3()
  /**
   * Starts true when no listener is given; commit sets it under the same lock that sink() uses.
   */
  var closed = listener == null

  fun hasNoFile(): Boolean = file == null

  /**
   * Returns null when no file is open; otherwise it bumps version under the lock, so each sink
   * handed out gets a new count.
   */
  fun sink(): ResourceReader? {
    synchronized(this) {
      if (file == null) return null
      version++
    }
    return FileChannelSink(this)
  }

  fun commit(newLength: Long) {
    writeDirty(newLength)

    // Flushes the block to storage before the header is written, so the header write comes after
    // it.
    file!!.channel.force(false)

    writeHeader(acePrefix, newLength, header.pageSize())

    file!!.channel.force(false)

    // listener is cleared after it is closed, so a later commit does not close it again.
    synchronized(this) { closed = true }
    listener?.let(ChunkIo::close)
    listener = null
  }

  private fun writeHeader(prefix: AcePrefix, l: Long, l2: Long) {
    val headerBuffer = Buffer3()
    headerBuffer.writeHeader(prefix)
    headerBuffer.writeLong(l)
    headerBuffer.writeLong(l2)

    // The assembled header must be exactly headerSize bytes; otherwise nothing is written and an
    // exception is thrown.
    if (headerBuffer.size() != headerSize) {
      // The error message is stored encoded and decoded with a runtime salt.
      val salt = (CipherSalt.value() xor 0xffff8a0d.toInt()).toShort()
      val chars = IntArray("".length)
      val reader = CodePointReader("")
      var count = 0
      while (reader.hasNext()) {
        val codePoint = reader.next()
        val glyph = GlyphCodec.forCodePoint(codePoint)
        val decoded = glyph.decode(codePoint)
        chars[count] = glyph.encode(salt + salt + salt + count + decoded)
        count++
      }
      throw IllegalArgumentException(String(chars, 0, count))
    }

    FileChannelSender(file!!.channel).transferTo2(0L, headerBuffer, headerSize)
  }

  /**
   * Writes this page's header prefix at headerSize + offset, spanning header.pageSize() bytes; an
   * offset of 100 lands at position 132, just past the 32-byte header.
   */
  private fun writeDirty(offset: Long) {
    val buffer = Buffer3()
    buffer.writeHeader(header)

    FileChannelSender(file!!.channel).transferTo2(
      headerSize + offset,
      buffer,
      header.pageSize()
    )
  }

  companion object {
    /**
     * Byte length of the header written at position zero, and the start of the area that
     * writeDirty writes to.
     */
    const val headerSize = 32L
    const val sourceFile = 2
    const val sourceListener = 1

    // The prefix text is stored encoded and decoded with a runtime salt and the key table.
    @JvmField
    val acePrefix: AcePrefix = AcePrefix.tag.encode(
      run {
        val salt = (CipherSalt.value() xor 0xffffef9c.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
          val codePoint = reader.next()
          val glyph = GlyphCodec.forCodePoint(codePoint)
          val decoded = glyph.decode(codePoint)
          val key = TagCodec.keys[count % TagCodec.keys.size]
          chars[count] = glyph.encode((key.toInt() xor (salt + salt + count)) + decoded)
          count++
        }
        String(chars, 0, count)
      }
    )

    @JvmField
    val defaultTag: AcePrefix = AcePrefix.tag.encode(
      StringCipher.decodeString(
        "",
        (CipherSeed.value() xor 26599).toShort(),
        (CipherSeed.value() xor 14023).toShort()
      )
    )
  }
}
