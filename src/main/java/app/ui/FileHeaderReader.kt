/*
 * Creates and reopens PageFile instances backed by RandomAccessFile. createPageFile empties the
 * file and writes a fresh header with the default tag and -1 for both values. openPageFile reads
 * the first 32 bytes, compares their leading bytes with PageFile.header, then reads the metadata
 * block they point to. A file whose leading bytes do not match ends in an IOException.
 */
package app.ui

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class FileHeaderReader {

    fun createPageFile(file: File, reader: ResourceReader, header: BufferSpan, start: Long): PageFile {
        val raf = RandomAccessFile(file, CryptoUtils.decode("", (SlotStore.slot1() xor 0xf1a).toShort()))
        val pf = PageFile(raf, reader, 0L, header, start)
        // Truncates existing content before the header is written, so a reused file never keeps
        // stale pages.
        raf.setLength(0L)
        PageFile.writeHeader(pf, PageFile.defaultTag, -1L, -1L)
        return pf
    }

    fun openPageFile(file: File): PageFile {
        val raf = RandomAccessFile(
            file,
            StringCipher.decodeString(
                "",
                (SlotStore.slot1() xor 0x6d7e).toShort(),
                (SlotStore.slot1() xor 0x58b5).toShort()
            )
        )
        val channel = raf.channel
        val t = FileChannelTransfer(channel)
        // The header region is 32 bytes, and the metadata block is addressed relative to its end.
        val sz = 32L
        val buffer3 = Buffer3()
        t.read(0L, buffer3, sz)
        if (Objects.equal(buffer3.readBytes(PageFile.header.size().toLong()), PageFile.header)) {
            // Two longs follow the magic bytes: the block offset past the header and its length.
            // For example, offset 100 and length 20 read bytes 132 to 151.
            val offset = buffer3.readLong()
            val length = buffer3.readLong()
            val buffer4 = Buffer3()
            t.read(32L + offset, buffer4, length)
            // A reopened file has no ResourceReader and starts at 0.
            return PageFile(raf, null, offset, buffer4.toBufferSpan(), 0L)
        }
        // On a header mismatch, the exception message is built from seed-derived keys and thrown.
        val baseKey = (HeaderSeed.seed() xor 0xFFFF83C3.toInt()).toShort()
        val stepKey = (HeaderSeed.seed() xor 0xFFFFBB2B.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val c = CharCodec.get(ch)
            val letter = KeyTable.table[i % KeyTable.table.size]
            codes[i] = c.toCodePoint((letter.toInt() xor (baseKey + baseKey + i * stepKey)) + c.offsetOf(ch))
            i++
        }
        throw IOException(String(codes, 0, i))
    }
}
