/*
 * Keeps one Int in a chain of IndexedSpan records headed by next, managed through Snapshots. The
 * constructor seeds the chain, and getIntValue and getValue read the record that
 * Snapshots.readable picks. setIntValue writes through an overwritable record under the Snapshots
 * lock and then reports the write. merge settles concurrent changes by equality alone.
 */
package app.ui

@SynthesizedClass
internal open class MutableIntState(value: Int) :
    FlagStateBase(), NativeCounter, ValueHolder<Int> {
    @JvmField
    var next: IndexedSpan

    init {
        val snapshot = Snapshots.current()
        val first = IndexedSpan(snapshot.id, value)
        // Outside a Snapshot2, a second record under BitFlags.of(1) carrying the same value is
        // added to the first, so both records start equal.
        if (snapshot !is Snapshot2) {
            first.add(
                IndexedSpan(
                    BitFlags.of(1),
                    value
                )
            )
        }
        next = first
    }

    override fun toString(): String {
        val record = Snapshots.currentRecord(next)
        val seed1 = (CharSeed.next() xor 0xffff9eea.toInt()).toShort()
        val seed2 = (CharSeed.next() xor 0xffffa7e0.toInt()).toShort()
        // Decode the text one code point at a time
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codePoints[count] = codec.fromCode(seed1 + count + codec.toCode(codePoint) + seed2)
            count++
        }
        val decoded = String(codePoints, 0, count)
        return StringBuilder(decoded).append(record.value())
            .append(StringCodec.decode("", (SeedGenerator2.next() xor 0x7c41).toShort())).append(hashCode())
            .toString()
    }

    override fun merge(previous: SnapshotRecord, current: SnapshotRecord, applied: SnapshotRecord): SnapshotRecord? {
        current as IndexedSpan
        applied as IndexedSpan
        // previous is not consulted: applied 5 against current 5 returns current, while 5 against
        // 7 returns null.
        return if (current.value() == applied.value()) {
            current
        } else {
            null
        }
    }

    fun getDebuggerDisplayValue(): Int = Snapshots.currentRecord(next).value()

    override fun prependStateRecord(value: SnapshotRecord) {
        // Any record that is not an IndexedSpan fails here with a ClassCastException.
        next = value as IndexedSpan
    }

    override fun getPolicy(): MutationPolicy<Int> = Policies.structural()

    override fun component2(): (Int) -> Unit = IntStateSetter(this)

    override fun getCurrentRecord(): SnapshotRecord {
        return next
    }

    override fun getIntValue(): Int = Snapshots.readable(next, this).value()

    override fun setIntValue(newValue: Int) {
        val current = Snapshots.currentRecord(next)
        // Equal values skip both the lock and the notification, so setting 3 over 3 does nothing.
        if (current.value() != newValue) {
            val record = next
            // Write into an overwritable record under the lock, then report the write
            val snapshot = synchronized(Snapshots.lock()) {
                val active = SnapshotScope.current
                Snapshots.overwritable(record, this, active, current).setValue(newValue)
                active
            }
            // The write is reported after the lock is released, for the snapshot that was read
            // inside it.
            Snapshots.notifyWrite(snapshot, this)
        }
    }

    override fun getValue(): Int = getIntValue()
}
