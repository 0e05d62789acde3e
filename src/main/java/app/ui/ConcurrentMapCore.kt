/*
 * Holds one fixed-size open-addressing table for a concurrent map whose keys are held through
 * HashedWeakRef, with keys and values in parallel atomic arrays that share slot indexes. Lookups,
 * inserts and clears start at the multiplicative hash slot and probe downwards. Within this code a
 * claimed key slot is never emptied, so removing a stale entry only nulls its value and reports it
 * through Owner.decrement. Inserts reserve room in the load counter before claiming a slot and
 * fail once two thirds of capacity is used. createAndCopy marks each value so this core refuses
 * further writes, then moves live entries into a larger core.
 */
package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

class ConcurrentMapCore(
    @JvmField val owner: Owner,
    @JvmField val capacity: Int
) {

    /**
     * Assumes capacity is a power of two: for 16, numberOfLeadingZeros is 27 and shift is 28, so
     * indexOf keeps the top four bits and yields slots 0 to 15.
     */
    @JvmField
    val shift = Integer.numberOfLeadingZeros(capacity) + 1

    /**
     * Load limit for claimed key slots; 16 gives 10, so the eleventh new key in a 16-slot core is
     * refused.
     */
    @JvmField
    val threshold = capacity * 2 / 3

    @JvmField
    val keys = AtomicReferenceArray<HashedWeakRef<*>?>(capacity)

    @JvmField
    val values = AtomicReferenceArray<Any?>(capacity)

    // Number of occupied key slots, updated through countUpdater.
    @Volatile
    @JvmField
    var `load$volatile`: Int = 0

    // Multiplicative hashing: the top bits of the scrambled hash select the slot.
    private fun indexOf(hash: Int): Int = (hash * -1640531527) ushr shift

    fun iterator(handler: (Any, Any) -> Any?): Iterator<*> = EntryIterator(this, handler)

    // Slots are probed downwards, wrapping from 0 to the last slot.
    fun get(key: Any): Any? {
        var index = indexOf(key.hashCode())
        while (true) {
            // An empty key slot ends the probe chain, so the key is absent.
            val weakRef = keys[index] ?: return null
            val found = weakRef.get()
            if (key == found) {
                val value = values[index]
                // A marked value is unwrapped so reads still succeed while the core is being
                // copied.
                return if (value is MarkedValue) value.value else value
            }
            // A collected key keeps its slot so later probes still pass it, but its value is
            // dropped.
            if (found == null) clearSlot(index)
            if (index == 0) index = capacity
            index--
        }
    }

    fun clearRef(weakRef: HashedWeakRef<*>) {
        // Uses the hash stored in the reference because its referent may already be gone; slots
        // match by identity, not equality.
        var index = indexOf(weakRef.hash)
        while (true) {
            val ref = keys[index] ?: return
            if (ref === weakRef) {
                clearSlot(index)
                return
            }
            if (index == 0) index = capacity
            index--
        }
    }

    /**
     * Stores [value] for [key] and returns the previous value, or [NullableValue.nullValue]
     * when this core is full or already being copied.
     */
    fun putIfAbsent(key: Any, value: Any?, entry: HashedWeakRef<*>? = null): Any? {
        var index = indexOf(key.hashCode())
        var counted = false
        var entryref = entry
        while (true) {
            val k = keys[index]
            if (k == null) {
                // A null value never claims a new slot; it can only overwrite the value of a key
                // that is already present.
                if (value == null) return null
                if (!counted) {
                    // increase count.
                    while (true) {
                        val c = countUpdater.get(this)
                        // At the threshold the caller must grow into a new core; the count is
                        // reserved before the key slot is claimed.
                        if (c >= threshold) return NullableValue.nullValue()
                        if (countUpdater.compareAndSet(this, c, c + 1)) break
                    }
                    counted = true
                }
                // createAndCopy passes its existing reference as entry, so the same weak reference
                // moves into the new core.
                if (entryref == null) {
                    entryref = HashedWeakRef(key, Owner.queue(owner))
                }
                if (keys.compareAndSet(index, null, entryref)) break
                // Another thread claimed this slot first; re-read it without counting again.
                continue
            }
            val found = k.get()
            if (key == found) {
                // The key is already present, so the reserved count is given back.
                if (counted) countUpdater.decrementAndGet(this)
                break
            }
            if (found == null) clearSlot(index)
            if (index == 0) index = capacity
            index--
        }

        while (true) {
            val v = values.get(index)
            // A marked value means this core is being copied, so the write is refused here and
            // must be retried on the new core.
            if (v is MarkedValue) return NullableValue.nullValue()
            // Replaces whatever value is stored, even for an existing key, and returns the old
            // value or null.
            if (values.compareAndSet(index, v, value)) return v
        }
    }

    /**
     * Only a plain non-null value is cleared, so the owner is decremented once per removed entry
     * and marked values stay intact for the copy.
     */
    private fun clearSlot(i: Int) {
        while (true) {
            val v = values.get(i)
            if (v == null || v is MarkedValue) return
            if (values.compareAndSet(i, v, null)) {
                Owner.decrement(owner)
                return
            }
        }
    }

    // Marks every value of this core and copies the live entries into a new core.
    fun createAndCopy(): ConcurrentMapCore {
        retry@ while (true) {
            // Sizes from the owner's live count: size 5 gives highestOneBit 4 and capacity 16, and
            // any size below 4 also gives 16.
            val newCapacity = Integer.highestOneBit(owner.size().coerceAtLeast(4)) * 4
            val newCore = ConcurrentMapCore(owner, newCapacity)
            for (i in 0 until capacity) {
                val weakRef = keys[i]
                val key = weakRef?.get()
                if (weakRef != null && key == null) clearSlot(i)
                var value: Any?
                while (true) {
                    value = values.get(i)
                    if (value is MarkedValue) {
                        value = value.value
                        break
                    }
                    // Swaps the value for its wrapped form, retrying whenever another thread
                    // changes the slot first.
                    if (values.compareAndSet(i, value, NullableValue.wrap(value))) break
                }

                if (key != null && value != null &&
                    newCore.putIfAbsent(key, value, weakRef) === NullableValue.nullValue()
                ) {
                    // The new core reached its threshold; restart with a capacity recomputed from
                    // the current size, reusing the values already marked.
                    continue@retry
                }
            }
            return newCore
        }
    }

    companion object {
        /**
         * Atomic updater for the load counter; putIfAbsent uses it to reserve and release slots.
         */
        @JvmField
        val countUpdater: AtomicIntegerFieldUpdater<ConcurrentMapCore>

        init {
            // The field name is stored encoded and decoded code point by code point.
            val key = (StringKey.value() xor 0xfffff1e9.toInt()).toShort()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var i = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.of(code)
                val plain = codec.decode(code)
                codes[i] = codec.encode(plain - (key + key + key + i))
                i++
            }
            countUpdater = AtomicIntegerFieldUpdater.newUpdater(ConcurrentMapCore::class.java, String(codes, 0, i))
        }
    }
}
