/*
 * Holds one value as a chain of snapshot-tagged records starting at head, reading through the
 * current snapshot. A write happens only when the policy finds the new value different from the
 * current one. merge settles conflicting writes with the same policy, and assign and firstRecord
 * let the state system replace and walk the chain.
 */
package app.ui

internal open class ObservableState<T>(
    value: T,
    override val policy: Supplier2<T>,
) : FlagStateBase(), ValueHolder4<T> {

    /**
     * The first record carries the creating snapshot's id; outside a ScopedChannel, a second
     * record with the same value and id 1 is linked after it.
     */
    private var head: ValueWrapper7<T> = StateSystem.currentSnapshot().let { snapshot ->
        ValueWrapper7(snapshot.snapshotId(), value).also {
            if (snapshot !is ScopedChannel) {
                it.addNext(ValueWrapper7(SnapshotIds.fromInt(1), value))
            }
        }
    }

    override var value: T
        get() = StateSystem.readable(head, this).value
        set(value) {
            val current = StateSystem.current(head)
            // When the values are equivalent, the write is skipped entirely, so no snapshot is
            // taken and nothing is notified.
            if (!policy.equivalent(current.value, value)) {
                // The mutable snapshot is taken and the writable record is updated under one lock,
                // so both happen as one step.
                val newSnapshot = synchronized(StateSystem.lock) {
                    val snapshot = Snapshot2.takeMutable()
                    StateSystem.writable(head, this, snapshot, current).value = value
                    snapshot
                }
                // Notification runs after the lock is released and names the snapshot that
                // received the write.
                StateSystem.notifyWrite(newSnapshot, this)
            }
        }

    override fun assign(value: StateEntry) {
        head = value as ValueWrapper7<T>
    }

    override fun firstRecord(): StateEntry = head

    override fun merge(
        previous: StateEntry,
        current: StateEntry,
        applied: StateEntry
    ): StateEntry? {
        val previousRecord = previous as ValueWrapper7<T>
        val currentRecord = current as ValueWrapper7<T>
        val appliedRecord = applied as ValueWrapper7<T>
        // If the current and applied values are equivalent, current is kept. Otherwise the
        // policy's three-way merge decides, and a null from it makes this method return null.
        return if (policy.equivalent(currentRecord.value, appliedRecord.value)) {
            current
        } else (policy.merge(previousRecord.value, currentRecord.value, appliedRecord.value))
            ?.let {
                // The merged value goes into a new record that carries the applied record's
                // snapshot id.
                appliedRecord.create(appliedRecord.snapshotId()).apply {
                    value = it
                }
            }
    }

    override fun toFunction(): Function1<T, Unit> {
        return { value = it }
    }

    override fun toValue(): T = value

    fun currentValue(): T = StateSystem.current(head).value

    override fun toString(): String {
        return ShortKeyDecoder.decode("", (KeySource.seed() xor 0xfffff779.toInt()).toShort()) +
            StateSystem.current(head).value +
            PairKeyDecoder.decode(
                "",
                (SeedSource.seed() xor 0x5664).toShort(),
                (SeedSource.seed() xor 0x48a7).toShort()
            ) +
            hashCode()
    }

    companion object {
        const val INITIAL_VERSION = 0
    }
}
