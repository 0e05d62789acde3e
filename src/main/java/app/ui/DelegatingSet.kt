/*
 * Presents a HashTableSlots as a read-only MutableSet. Size, emptiness, membership, hashing and
 * text all read through to the delegate, so the view reflects whatever the delegate holds at call
 * time. Iteration goes through a DelegatingSetIterator built over this set. Each of add, addAll,
 * remove, removeAll, retainAll and clear throws UnsupportedOperationException with a message built
 * at call time, so none of them changes the delegate.
 */
package app.ui

class DelegatingSet<E>(@JvmField val delegate: HashTableSlots<E>) :
    MutableSet<E>, SharedState {
    override val size: Int
        get() = delegate.size

    /**
     * Equal only to another DelegatingSet of exactly the same runtime class whose delegate
     * Equality.areEqual accepts; other Set implementations never compare equal, even when they
     * hold the same elements.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            other as DelegatingSet<*>
            return Equality.areEqual(delegate, other.delegate)
        }
        return false
    }

    override fun hashCode(): Int = delegate.hashCode()

    /**
     * Membership is a key lookup, so the set's elements are the delegate's keys.
     */
    override fun contains(element: E): Boolean = delegate.containsKey(element)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun iterator(): MutableIterator<E> {
        return IteratorBuilder.iterator(DelegatingSetIterator(this, null))
    }

    override fun add(element: E): Boolean {
        throw kotlin.UnsupportedOperationException(
            TextDecoder.decrypt("", (Seeds.nextSeed() xor 0x33c4).toShort())
        )
    }

    override fun toString(): String = delegate.toString()

    /**
     * An empty collection yields true; otherwise each element is checked by key lookup, stopping
     * at the first miss.
     */
    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { delegate.containsKey(it) }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val seed = (Seeds.nextSeed() xor 0x4c72).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        // Decodes the message one code point at a time against the shared key table.
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            codes[index] = mapper.encode(
                mapper.decode(codePoint) - (KeyedDecoder.KEY[index % KeyedDecoder.KEY.size] xor (seed + index))
            )
            index++
        }
        val message = String(codes, 0, index)
        throw kotlin.UnsupportedOperationException(message)
    }

    override fun remove(element: E): Boolean {
        throw kotlin.UnsupportedOperationException(
            PairDecoder.decryptAndBuild(
                "",
                (SeedSource5.next() xor 0xffff8976.toInt()).toShort(),
                (SeedSource5.next() xor 0xffffedd3.toInt()).toShort()
            )
        )
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        throw kotlin.UnsupportedOperationException(
            KeyedDecoder.build("", (SeedGenerator.seedB() xor 0xffffe956.toInt()).toShort())
        )
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        throw kotlin.UnsupportedOperationException(
            ShiftDecoder.decryptTwo("", (SeedGenerator.seedB() xor 0xffff9df0.toInt()).toShort())
        )
    }

    override fun clear() {
        val seed = (RandomSource2.next() xor 0x1a25).toShort()
        val offset = (RandomSource2.next() xor 0xf8c).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        // Decodes the message one code point at a time with a position-dependent shift.
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // Each code point moves up by seed plus its position and down by offset, both drawn
            // fresh from RandomSource2.
            codes[index] = mapper.encode(seed + index + mapper.decode(codePoint) - offset)
            index++
        }
        val message = String(codes, 0, index)
        throw kotlin.UnsupportedOperationException(message)
    }
}
