/*
 * A fixed-size, append-only cache that several threads can fill at once. Each tryReserve call
 * atomically raises a count held in one int state, then fills the slot it claimed through
 * valueFactory. Filling stops once the count reaches capacity. The state's high bit marks the
 * cache closed: drain sets it, then takes and clears every claimed slot, waiting on any slot whose
 * writer has not stored its value yet. Every read and compare-and-set of the state goes through
 * STATE_UPDATER.
 */
package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

class BoundedCache<T>(
    @JvmField val capacity: Int,
    @JvmField val valueFactory: (Int) -> T
) {
    /**
     * There is one slot per unit of capacity, and slot i is written only by the tryReserve call
     * that moved the count from i to i+1.
     */
    @JvmField
    val values = AtomicReferenceArray<T?>(capacity)

    @Volatile
    @JvmField
    var `controlState$volatile`: Int = 0

    private fun valuesArray(): AtomicReferenceArray<T?> = values

    /**
     * The high bit is the closed flag and the low 31 bits count claimed slots; for example,
     * 0x80000003 means closed with three slots claimed.
     */
    private fun isClosed(state: Int): Boolean = (state and Int.MIN_VALUE) != 0

    // Sets the high bit and returns the previous count, or 0 if already closed
    private fun markClosed(): Int {
        val updater = stateUpdater()
        var snapshot: Int
        do {
            snapshot = updater.get(this)
            if ((snapshot and Int.MIN_VALUE) != 0) {
                snapshot = 0
                break
            }
        } while (!stateUpdater().compareAndSet(this, snapshot, Int.MIN_VALUE + snapshot - (Int.MIN_VALUE and snapshot)))
        return snapshot
    }

    /**
     * Returns false only once the cache is closed; a full cache still returns true without
     * claiming a slot or calling valueFactory.
     */
    fun tryReserve(): Boolean {
        val updater = stateUpdater()
        while (true) {
            val snapshot = updater.get(this)

            // If high bit is set, we're closed
            if (snapshot < 0) return false
            if (snapshot >= capacity) return true

            // Try to increment the state counter
            if (stateUpdater().compareAndSet(this, snapshot, snapshot + 1)) {
                // The slot index is the count before the increment, so each successful
                // compare-and-set owns a distinct slot from 0 to capacity-1. The value is stored
                // only after the count is published, so readers can briefly see null there.
                valuesArray().set(snapshot, valueFactory(snapshot))
                return true
            }
        }
    }

    override fun toString(): String {
        val seed = OffsetSeed.value()
        val offset = ((seed or 0xffffeef8.toInt()) and (seed.inv() or (-4360).inv())).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        // Decode the prefix, shifting each code point back by a running offset
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.forCodePoint(codePoint)
            // The shift grows by one per position: the first code point is shifted by offset, the
            // second by offset+1, and so on.
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (offset + count))
            count++
        }
        val prefix = String(codePoints, 0, count)
        return StringBuilder(prefix).append(describeState()).append(')').toString()
    }

    fun describeState(): String {
        val snapshot = stateUpdater().get(this)

        // Masking with MAX_VALUE drops the closed bit, so the count stays the same after closing;
        // after a drain those slots read as null.
        val count = snapshot and Int.MAX_VALUE
        val content = (0 until count).map { valuesArray().get(it) }.toString()

        // The suffix is added only while the high bit is set.
        val suffix = if (snapshot < 0) {
            val seed = KeySeed.value()
            val seed2 = KeySeed.value()
            TextDecoder.decode(
                "",
                (((-15170).inv() and seed) or (seed.inv() and 0x3b41.inv())).toShort(),
                (((-16209).inv() and seed2) or (seed2.inv() and 0x3f50.inv())).toShort()
            )
        } else {
            ""
        }
        return content + suffix
    }

    @Suppress("UNCHECKED_CAST")
    fun drain(): List<T> {
        val updater = stateUpdater()
        var oldCount: Int
        do {
            oldCount = updater.get(this)
            // If the cache is already closed, the count becomes 0 and an empty list is returned,
            // so a second drain takes nothing.
            if (oldCount < 0) {
                oldCount = 0
                break
            }
        } while (!stateUpdater().compareAndSet(this, oldCount, oldCount or Int.MIN_VALUE))

        return (0 until oldCount).map { index ->
            // Wait until the slot's value has been published
            var value: T?
            do {
                // getAndSet clears each slot as it is taken; a null means a reserving thread has
                // raised the count but not yet stored its value.
                value = valuesArray().getAndSet(index, null)
            } while (value == null)
            value as T
        }
    }

    companion object {
        @JvmField
        val STATE_UPDATER: AtomicIntegerFieldUpdater<BoundedCache<*>> = run {
            val seed = KeySeed.value()
            val seed2 = KeySeed.value()
            // newUpdater looks up the field by reflection once and throws if the named field is
            // not a volatile int of BoundedCache.
            AtomicIntegerFieldUpdater.newUpdater(
                BoundedCache::class.java,
                NameDecoder.decode(
                    "",
                    (((-12099).inv() and seed) or (seed.inv() and 0x2f42.inv())).toShort(),
                    ((seed2 or 0xffffe7b5.toInt()) and (seed2.inv() or (-6219).inv())).toShort()
                )
            )
        }

        @JvmStatic
        fun stateUpdater(): AtomicIntegerFieldUpdater<BoundedCache<*>> = STATE_UPDATER
    }
}
