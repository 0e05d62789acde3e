/*
 * Presents the keys of an EditableMap as a set. Reads, additions and removals go straight to the
 * map, so the set and the map share one state. The bulk operations first call checkWrite on the
 * map, then run the inherited CountedSet loop. keySetView freezes the map before handing the set
 * out. Serialization goes only through a ReplaceHolder, and only when the map reports itself
 * small; larger maps throw on writing, and reading an instance directly always throws.
 */
package app.ui

import java.io.InvalidObjectException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.Serializable

internal class MapKeySet2<E : Any>(
    val map: EditableMap<E, *>
): CountedSet<E>(), Set<E>, Serializable, ActionMarker {

    override fun add(element: E): Boolean {
        // Any non-negative result from addKey counts as a change; a negative one makes add return
        // false.
        return map.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // checkWrite runs once, before the inherited loop adds any element.
        return map.checkWrite().run {
            super.addAll(elements)
        }
    }

    override fun clear() {
        map.clear()
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override val size: Int
        get() = map.size

    override fun remove(element: E): Boolean {
        return map.removeKey(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        return map.checkWrite().run {
            super.removeAll(elements)
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        return map.checkWrite().run {
            super.retainAll(elements)
        }
    }

    override fun iterator(): MutableIterator<E> {
        return map.keysIterator()
    }

    // Freezes the backing map; an empty result is replaced by the shared empty set.
    fun keySetView(): Set<E> {
        map.freeze()
        return if (size > 0) this else EMPTY_MAP
    }

    /**
     * This always throws, so an instance can never be read directly from a stream.
     */
    private fun readObject(objectInputStream: ObjectInputStream) {
        // Decodes the exception message.
        val key = (StreamKey.value() xor 0xffffdc13.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[length] = codec.charOf(codec.codeOf(code) - (key + length))
            length++
        }
        throw InvalidObjectException(String(codes, 0, length))
    }

    private fun writeReplace(): Any {
        // Only small maps are written, as a ReplaceHolder tagged 1; larger ones end in the
        // exception below.
        if (map.isSmall) {
            return ReplaceHolder(this, 1)
        }
        // Decodes the exception message.
        val key = (SerialKey.value() xor 0x4f30).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[length] = codec.charOf((key xor length) + codec.codeOf(code))
            length++
        }
        throw NotSerializableException(String(codes, 0, length))
    }

    companion object {
        val EMPTY_MAP: MapKeySet2<Nothing> = MapKeySet2(EditableMap.empty())
    }

    /**
     * Creates a set backed by its own new, empty map.
     */
    constructor(): this(EditableMap<E, Nothing>())

    constructor(initialCapacity: Int): this(EditableMap<E, Nothing>(initialCapacity))
}
