package app.ui

import java.io.IOException

/**
 * Iterator over the entries of an [EntryStore] that have a [PackageReader].
 */
class EntryIterator2(val owner: EntryStore) : MutableIterator<Any?> {

    private val entries: Iterator<CacheEntry2?> = ArrayList(owner.entryMap().values).iterator()

    // Entry found by hasNext() that is not yet returned by next()
    var pending: PackageReader? = null

    // Last entry returned to user
    var last: PackageReader? = null

    override fun hasNext(): Boolean {
        if (pending != null) {
            return true
        }
        // Loop until we have found the next entry, or reached the end
        synchronized(owner) {
            if (owner.isClosed) {
                return false
            }
            while (entries.hasNext()) {
                val entry = entries.next()
                if (entry != null) {
                    val pkgReader = entry.reader() ?: continue
                    pending = pkgReader
                    return true
                }
            }
            return false
        }
    }

    override fun next(): PackageReader {
        if (!this.hasNext()) {
            throw NoSuchElementException()
        }
        val result = pending
        last = result
        pending = null
        return result!!
    }

    override fun remove() {
        val entry = last
        if (entry != null) {
            try {
                owner.releaseEntry(entry.offset())
            } catch (e: IOException) {
                // release failures are ignored
            } finally {
                last = null
            }
            return
        }
        // Decodes the error message
        val seed = (StringSeed.value() xor 0xffffbd80.toInt()).toShort()
        val step = (StringSeed.value() xor 0xffffe25b.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.forCode(code)
            codes[index] = mapper.encode(
                mapper.decode(code) - (KeyTable.TABLE[index % KeyTable.TABLE.size].toInt() xor index * step + seed)
            )
            index++
        }
        throw IllegalStateException(String(codes, 0, index))
    }
}
