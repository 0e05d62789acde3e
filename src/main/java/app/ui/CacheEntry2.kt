/*
 * Models one cache entry keyed by a string, holding one clean file, one dirty file and one
 * recorded length for each value slot the repository reports. The constructor derives every file
 * name from the key, and setLengths parses stored lengths that writeTo later emits. getSnapshot
 * expects the caller to hold the repository's lock; it opens a source for each clean file and
 * hands them, with a copy of the lengths, to an EncodedEntry. Snapshots opened while the
 * repository is not clean also count toward editCount through their wrapping closeables.
 */
package app.ui

import java.io.FileNotFoundException
import java.io.IOException

class CacheEntry2(
    private val repository: CacheRepository,
    val key: String
) {
    /**
     * Holds one length per value slot, indexed like cleanFiles and dirtyFiles.
     */
    val lengths: LongArray = LongArray(repository.valueCount())
    val cleanFiles = mutableListOf<File>()
    val dirtyFiles = mutableListOf<File>()

    var readable: Boolean = false
    var currentEditor: CacheEditor? = null
    var editCount: Int = 0
    var zombie: Boolean = false
    var sequenceNumber: Long = 0

    init {
        // The builder keeps the key plus a dot as a fixed prefix, so slot 2 of key "k" is named
        // "k.2".
        val fileBuilder = StringBuilder(key).append('.')
        val truncLen = fileBuilder.length
        for (i in 0 until repository.valueCount()) {
            fileBuilder.append(i)
            cleanFiles.add(repository.directory().fileFor(fileBuilder.toString()))
            // Extends the clean name with a decoded suffix to form the dirty file's name.
            fileBuilder.append(StringDecoder.decrypt("", (SeedSource.nextSeed() xor 0xffffb9a2.toInt()).toShort(), (SeedSource.nextSeed() xor 0xffffef33.toInt()).toShort()))
            dirtyFiles.add(repository.directory().fileFor(fileBuilder.toString()))
            // Trims back to the key-and-dot prefix so the next index is not appended to this one.
            fileBuilder.setLength(truncLen)
        }
    }

    @Throws(IOException::class)
    fun setLengths(strings: List<String>) {
        // The count must match exactly: with two slots, ["12"] is rejected while ["12", "34"]
        // yields lengths 12 and 34.
        if (strings.size != repository.valueCount()) {
            reject(strings)
        }
        try {
            for (i in strings.indices) {
                // Slots parsed before a bad entry keep their new value, so ["12", "x"] sets slot 0
                // to 12 and then throws.
                lengths[i] = strings[i].toLong()
            }
        } catch (ignored: NumberFormatException) {
            reject(strings)
        }
    }

    @Throws(IOException::class)
    private fun reject(strings: List<String>): Nothing {
        // The thrown message ends with the full rejected list.
        throw IOException(KeyTable.unmask("", (SeedSource.nextSeed() xor 0xffffebc5.toInt()).toShort()) + strings)
    }

    fun writeTo(sink: ByteSink2) {
        for (length in lengths) {
            sink.writeDecimal(32).writeDecimalLong(length)
        }
    }

    fun getSnapshot(): EncodedEntry? {
        // Throws only when assertions are on and the calling thread does not hold the repository's
        // monitor; the message joins a decoded prefix, the thread name, a decoded infix and the
        // repository.
        if (Assertions.enabled && !Thread.holdsLock(repository)) {
            // Decodes the assertion message around the current thread's name
            val prefixMask = (MaskSeed.nextSeed() xor 0xfffffb75.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixLength = 0
            while (prefixReader.hasMore()) {
                val codePoint = prefixReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                prefixCodes[prefixLength] = codec.fromValue((prefixMask.toInt() xor prefixLength) + codec.toValue(codePoint))
                prefixLength++
            }
            val message = StringBuilder(String(prefixCodes, 0, prefixLength)).append(Thread.currentThread().name)
            val infixMask = (ShiftSeed.nextSeed() xor 0xffffc411.toInt()).toShort()
            val infixCodes = IntArray("".length)
            val infixReader = CodePointReader("")
            var infixLength = 0
            while (infixReader.hasMore()) {
                val codePoint = infixReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val tableKey = KeyTable.keys[infixLength % KeyTable.keys.size]
                infixCodes[infixLength] = codec.fromValue(value - (tableKey.toInt() xor (infixMask + infixLength)))
                infixLength++
            }
            throw AssertionError(message.append(String(infixCodes, 0, infixLength)).append(repository).toString())
        }
        // Not readable gives null; otherwise null only when the repository is not clean and an
        // editor is active or the entry is a zombie.
        if (!readable || (!repository.isClean && (currentEditor != null || zombie))) {
            return null
        }

        val sources = mutableListOf<SourceBuffer>()
        // Cloning keeps the snapshot's lengths fixed even if setLengths later changes this entry.
        val longArray = this.lengths.clone()
        return try {
            for (i in 0 until repository.valueCount()) {
                sources.add(getSource(i))
            }
            EncodedEntry(repository, key, sequenceNumber, sources, longArray)
        } catch (ignored: FileNotFoundException) {
            // A missing file closes the sources already opened, removes this entry and reports no
            // snapshot instead of throwing.
            for (source in sources) {
                Closeables.closeQuietly(source)
            }
            try {
                repository.remove(this)
            } catch (ignored2: IOException) {
            }
            null
        }
    }

    private fun getSource(i: Int): SourceBuffer {
        val file = cleanFiles[i]
        val source = repository.fileSystem().source(file)
        return if (repository.isClean) {
            source
        } else {
            // Each wrapped source counts as one more outstanding use of this entry.
            editCount++
            RefCountedCloseable(source, repository, this)
        }
    }
}
