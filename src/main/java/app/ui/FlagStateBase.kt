/*
 * Holds bit flags in an atomic integer for state objects, with a lock-free way to set and test
 * bits; record handling is left to subclasses.
 */
package app.ui

abstract class FlagStateBase : StateOwner {
    companion object {
        const val NONE = 0
    }
    val flags = AtomicIntegerNumber(NONE)
    // Sets the given bits atomically unless they are already set.
    fun updateFlags(flag: Int) {
        while (true) {
            // After FlagOps.mix, any overlapping bit ends the loop early, so with flag 0b0110 and
            // stored bits 0b0010 nothing is written.
            val old = FlagOps.mix(flags.get())
            if ((old and flag) != 0) return
            val new = FlagOps.mix(old or flag)
            // A failed compareAndSet means another thread changed flags, so the loop reads again.
            if (flags.compareAndSet(old, new)) break
        }
    }
    /**
     * True when any requested bit is set, not only when all are.
     */
    fun hasFlags(flag: Int): Boolean = flags.get().let { FlagOps.mix(it) }.let { (it and flag) != 0 }

    abstract override fun attach(record: StateRecord)
    abstract override fun getRecord(): StateRecord
}
