/*
 * Walks the entries of a HashMapIterator2Map by position and offers three ways to consume the next
 * entry: as a MapEntryView, written into a StringBuilder as key=value, or as an entry hash. Each
 * step checks the position against the map length, advances the position, records the returned
 * index, and then reads the key and value at the same index from the map's key and value arrays.
 * markReturned is called only after a step succeeds.
 */
package app.ui

import java.util.NoSuchElementException

class EntryIterator3<K, V>(map: HashMapIterator2Map<K, V>) : HashMapIterator2<K, V>(map), Iterator<Any>, ConfigHolder6 {

    override fun next(): Any {
        return nextEntry()
    }

    fun nextEntry(): MapEntryView<K, V> {
        markNext()
        // Once the position reaches the map length, the call throws NoSuchElementException, as
        // Iterator.next requires, and does not advance the position.
        if (currentIndex() >= HashMapIterator2Map.lengthOf(getMap())) {
            throw NoSuchElementException()
        }
        val index: Int = currentIndex()
        // The position is advanced and the returned index is recorded before any key or value is
        // read, so the next call moves to the following slot.
        setIndex(index + 1)
        setLastReturned(index)
        val view: MapEntryView<K, V> = MapEntryView(getMap(), getIndex())
        markReturned()
        return view
    }

    fun appendEntry(sb: StringBuilder) {
        if (currentIndex() >= HashMapIterator2Map.lengthOf(getMap())) {
            throw NoSuchElementException()
        }
        val index: Int = currentIndex()
        setIndex(index + 1)
        setLastReturned(index)
        val key: Any? = HashMapIterator2Map.keysOf(getMap())[getIndex()]
        val map = getMap()
        // A map that contains itself is printed with this label instead of recursing.
        val selfLabel = StringDecoder.decode(
            "",
            (SlotStore.slot1() xor 0x63ab).toShort(),
            (SlotStore.slot1() xor 0x1fa7).toShort()
        )
        // The check uses identity (===), not equals, so the label replaces only the very same map
        // object, not a map that merely equals it.
        if (key === map) {
            sb.append(selfLabel)
        } else {
            sb.append(key)
        }
        sb.append('=')
        val values = HashMapIterator2Map.valuesOf(getMap())!!
        val value: Any? = values[getIndex()]
        if (value === getMap()) {
            sb.append(selfLabel)
        } else {
            sb.append(value)
        }
        markReturned()
    }

    fun hashCodeOfEntry(): Int {
        if (currentIndex() >= HashMapIterator2Map.lengthOf(getMap())) {
            throw NoSuchElementException()
        }
        val index: Int = currentIndex()
        setIndex(index + 1)
        setLastReturned(index)
        val key: Any? = HashMapIterator2Map.keysOf(getMap())[getIndex()]
        // A null key or a null value counts as 0, so an entry with a null key and a null value
        // hashes to 0.
        val keyHash = key?.hashCode() ?: 0
        val values = HashMapIterator2Map.valuesOf(getMap())!!
        val value: Any? = values[getIndex()]
        val valueHash = value?.hashCode() ?: 0
        // XOR of the two hashes, which matches the Map.Entry.hashCode contract; for example, a key
        // hash of 5 and a value hash of 3 give 6.
        val result: Int = keyHash xor valueHash
        markReturned()
        return result
    }
}
