/*
 * A node in a linked list of segments that tracks, in one atomic int, how many pointers refer to
 * it and how many of its slots have been cleaned. The pointer count lives in the upper 16 bits and
 * the cleaned count in the lower bits. Every state change goes through `updateStateInternal`,
 * using a field updater fetched from the companion. The segment counts as removed when the whole
 * int equals `maxSegmentSize()`, meaning no pointers remain and every slot is cleaned, and it is
 * not the tail.
 */
package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public abstract class SegmentBase<S : SegmentBase<S>>(
    @JvmField val segmentId: Long,
    prev: S?,
    pointers: Int
) : ListNode<S>(prev), LayoutScope {
    /**
     * Reads its answer from the branch that `updateStateInternal` selects for its fixed code and
     * casts it to `Boolean`.
     */
    override val isRemoved: Boolean get() = updateStateInternal(225866) as Boolean

    // Pointer count in the upper 16 bits, cleaned slot count in the lower bits.
    // Accessed by name through POINTERS_UPDATER.
    @JvmField
    @Volatile
    var `cleanedAndPointers$volatile` = pointers shl 16

    abstract fun maxSegmentSize(): Int

    private fun updateState(i: Int) {
        updateStateInternal(46543, i)
    }

    private fun getCleanedAndPointers(): Int {
        return updateStateInternal(119614) as Int
    }

    private fun updateStateInternal(i: Int, vararg args: Any): Any? =
        when (val slot = i % (0x866613cd.toInt() xor DynamicVariants.seed())) {
            // Compares the whole packed int with `maxSegmentSize()`. With a size of 16, a state of
            // 16 means 0 pointers and 16 cleaned slots, while 65552 still carries one pointer.
            4 -> pointersUpdater().get(this).let { state ->
                state == maxSegmentSize() && !isTail()
            }

            // Subtracting 65536 drops one pointer, and the result is checked by the same removal
            // test as branch 4.
            10 -> pointersUpdater().addAndGet(this, -65536).let { result ->
                result == maxSegmentSize() && !isTail()
            }

            13 -> {
                // Adds one cleaned slot. `remove()` runs only if the whole int then equals the
                // size, so pointers still held block removal.
                val updated = pointersUpdater().incrementAndGet(this)
                if (updated == maxSegmentSize()) remove()
                null
            }

            14 -> {
                val updater = pointersUpdater()
                var added = false
                while (true) {
                    val state = updater.get(this)
                    // Refuses to add a pointer to a segment that already meets the removal test,
                    // so a removed segment cannot gain a pointer again.
                    if (state == maxSegmentSize() && !isTail()) {
                        added = false
                        break
                    }
                    // Adds one pointer (65536) to the state using carry propagation.
                    var toUpdate = 65536
                    var carry = state
                    // Worked example: state 0x00010003 gives 0x00020003, one more pointer with the
                    // cleaned count unchanged.
                    while (carry != 0) {
                        val partial = toUpdate xor carry
                        carry = (toUpdate and carry) shl 1
                        toUpdate = partial
                    }
                    // If another thread changed the state since it was read, the compare-and-set
                    // fails and the loop starts again from a fresh read.
                    if (updater.compareAndSet(this, state, toUpdate)) {
                        added = true
                        break
                    }
                }
                added
            }

            40 -> `cleanedAndPointers$volatile`

            42 -> {
                `cleanedAndPointers$volatile` = args[0] as Int
                null
            }
            else -> super.dispatch(slot, *args)
        }

    abstract fun onCancellation(index: Int, cause: Throwable?, context: KeyedContext)

    override fun dispatch(i: Int, vararg args: Any): Any? = updateStateInternal(i, *args)

    // Drops one pointer; returns `true` if the segment is then removed.
    fun isFull() = updateStateInternal(431805) as Boolean

    // Adds one pointer unless the segment is already removed; returns `true` if it was added.
    fun isEmpty() = updateStateInternal(465024) as Boolean

    /**
     * Counts one more cleaned slot and removes this segment
     * once the count reaches [maxSegmentSize].
     */
    fun cleanup() {
        updateStateInternal(378664)
    }

    companion object {
        @JvmField
        val POINTERS_UPDATER: AtomicIntegerFieldUpdater<SegmentBase<*>> = run {
            // `newUpdater` needs the decoded name to match a volatile `Int` field declared in
            // `SegmentBase`; if it does not, it throws while the companion is being initialised.
            val s = (OffsetStream.value() xor 0xffffa186.toInt()).toShort()
            val i = OffsetStream.value()
            AtomicIntegerFieldUpdater.newUpdater(
                SegmentBase::class.java,
                NameCipher.decodeWith(
                    "",
                    s,
                    (((-5588).inv() and i) or (i.inv() and 0x15d3.inv())).toShort()
                )
            )
        }

        @JvmStatic
        fun dispatchStatic(i: Int, vararg args: Any): Any? =
            when (i % (0x866613cd.toInt() xor DynamicVariants.seed())) {
                41 -> POINTERS_UPDATER
                else -> null
            }

        /**
         * Reaches `POINTERS_UPDATER` only if 571339 falls into slot 41 under the seeded divisor.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun pointersUpdater(): AtomicIntegerFieldUpdater<SegmentBase<*>> =
            dispatchStatic(571339) as AtomicIntegerFieldUpdater<SegmentBase<*>>
    }
}
