/*
 * Holds a Double as snapshot-aware state: values live in a chain of DoubleRecord entries headed by
 * current, reads take the record readable in the active snapshot, and writes go through
 * Snapshots.write under the lock, then notify. Equal writes are skipped, and concurrent applies
 * merge only when both sides hold the same value.
 */
package app.ui

public open class ObservableDouble(d: Double) : FlagStateBase(), Mutable, ValueHolder4<Double> {
    @JvmField
    var current: DoubleRecord = run {
        // The first record carries the current snapshot's id; when that snapshot is not a
        // ScopedChannel, a second record with the same value d, keyed by SnapshotIds.from(1), is
        // prepended to the chain.
        val snapshot = Snapshots.current()
        DoubleRecord(snapshot.id(), d).also {
            if (snapshot !is ScopedChannel) {
                it.prepend(DoubleRecord(SnapshotIds.from(1), d))
            }
        }
    }

    override var doubleValue: Double
        get() = Snapshots.readable(current, this).value
        set(value) {
            val currentRecord = Snapshots.currentRecord(current)
            // Writing a value equal to the current record's returns early, so no record is written
            // and no notification is sent; setting 2.5 over 2.5 does nothing.
            if (currentRecord.value == value) return
            val record = current
            val snapshot: Snapshot2
            // The snapshot is read and the writable record obtained while holding Snapshots.lock;
            // the notification runs only after the lock is released.
            synchronized(Snapshots.lock) {
                snapshot = Snapshot2.current()
                Snapshots.write(record, this, snapshot, currentRecord).value = value
            }
            Snapshots.notifyWrite(snapshot, this)
        }

    override val value: Double
        get() = doubleValue

    override fun firstStateRecord(): StateEntry = current

    override fun toString(): String {
        val record = Snapshots.currentRecord(current)
        // Decodes the obfuscated text placed before the value.
        val prefixKey = (LabelSeed.value() xor 0xffff9d77.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixCursor = CodePointCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val codePoint = prefixCursor.next()
            val mapper = CodePointMapper.of(codePoint)
            prefixCodes[prefixLength] = mapper.write((prefixKey.toInt() xor prefixLength) + mapper.read(codePoint))
            prefixLength++
        }
        // The text is built as the first decoded part, then the current record's value, then the
        // second decoded part, then hashCode().
        val builder = StringBuilder(String(prefixCodes, 0, prefixLength)).append(record.value)
        // Decodes the obfuscated text placed after the value.
        val suffixKey = (TailSeed.value() xor 0x5f3).toShort()
        val suffixCodes = IntArray("".length)
        val suffixCursor = CodePointCursor("")
        var suffixLength = 0
        while (suffixCursor.hasNext()) {
            val codePoint = suffixCursor.next()
            val mapper = CodePointMapper.of(codePoint)
            suffixCodes[suffixLength] = mapper.write(
                mapper.read(codePoint)
                        - (KeyTable.keys[suffixLength % KeyTable.keys.size] xor (suffixKey + suffixLength))
            )
            suffixLength++
        }
        return builder.append(String(suffixCodes, 0, suffixLength)).append(hashCode()).toString()
    }

    override fun mergeRecords(previous: StateEntry, current: StateEntry, applied: StateEntry): StateEntry? {
        val currentRecord = current as DoubleRecord
        val appliedRecord = applied as DoubleRecord
        // Returning current keeps it when both sides agree; null reports that the records could
        // not be merged here. For example, 1.0 against 1.0 merges, while 1.0 against 2.0 gives
        // null.
        return if (currentRecord.value == appliedRecord.value) current
        else null
    }

    override fun assign(value: StateEntry) {
        // Replaces the head of the record chain; any entry that is not a DoubleRecord fails the
        // cast.
        current = value as DoubleRecord
    }

    override fun policy(): MutationPolicy<Double> = MutationPolicies.equalityPolicy()

    /**
     * The lambda writes through doubleValue, so it gets the same early return on equal values and
     * the same notification as a direct assignment.
     */
    override fun setter(): (Double) -> Unit = { doubleValue = it }
}
