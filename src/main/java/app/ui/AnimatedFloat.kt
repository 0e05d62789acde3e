/*
 * Holds one float as a chain of FloatStateRecord objects starting at head, and Snapshots picks the
 * record that the current snapshot may see. Reads go through Snapshots.readable. Writes take a new
 * Snapshot2 and a writable record under Snapshots.lock, and only then report the write. When two
 * snapshots have both changed the value, mergeRecords keeps the change only if both sides hold the
 * same float.
 */
package app.ui

/**
 * Mutable float state kept in snapshot records, so reads and writes follow the current snapshot.
 */
class AnimatedFloat(initial: Float) : FlagStateBase(), ComposeFunction2, ValueHolder4<Float> {
    override fun toString(): String {
        val record = Snapshots.currentRecord(head)
        val builder = StringBuilder(TextDecoder.decode("", (SeedStore.next() xor 0x5c5b).toShort()))
            .append(record.value)
        val key = (SeedPool.next() xor 0xffffe200.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codes[i] = codec.fromValue((key.toInt() xor i) + codec.toValue(codePoint))
            i++
        }
        return builder.append(String(codes, 0, i)).append(hashCode()).toString()
    }

    override var floatValue: Float
        get() = Snapshots.readable(head, this).value
        set(value) {
            val current = Snapshots.currentRecord(head)
            // Writing a value equal to the current one returns here, so no record is made and no
            // write is reported.
            if (current.value == value) return
            val snapshot = head
            val snapshot2: Snapshot2
            // The new Snapshot2 and the writable record are obtained inside one lock, while
            // notifyWrite runs after the lock is released.
            synchronized(Snapshots.lock) {
                snapshot2 = Snapshot2.takeNew()
                Snapshots.writableRecord(snapshot, this, snapshot2, current).setFloat(value)
            }
            Snapshots.notifyWrite(snapshot2, this)
        }

    /**
     * Returning null marks a conflict. For example, current 1.5 and applied 2.0 give null, while
     * current 2.0 and applied 2.0 keep current.
     */
    override fun mergeRecords(previous: SnapshotRecord, current: SnapshotRecord, applied: SnapshotRecord): SnapshotRecord? {
        val currentRecord = current as FloatStateRecord
        val appliedRecord = applied as FloatStateRecord
        return if (currentRecord.value == appliedRecord.value) current else null
    }

    override fun assign(value: SnapshotRecord) {
        head = value as FloatStateRecord
    }

    override fun policy(): Supplier2<Float>? {
        return FloatState2.policy()
    }

    override fun setterFunction(): SingleArgFunction<Float?, EmptyResult?>? {
        return FloatSetterAdapter2(this)
    }

    override fun firstStateRecord(): SnapshotRecord {
        return head
    }

    override val value: Float
        get() = floatValue

    @JvmField
    var head: FloatStateRecord

    init {
        val snapshot = Snapshots.current()
        val record = FloatStateRecord(snapshot.snapshotId(), initial)
        // Outside the root snapshot, an older record keeps the value visible to earlier snapshots.
        if (snapshot !is RootSnapshot) {
            record.next = FloatStateRecord(SnapshotIds.fromInt(1), initial)
        }
        head = record
    }

}
