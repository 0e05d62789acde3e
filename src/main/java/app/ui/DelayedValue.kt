/*
 * Snapshot record holding a translations collection and a count. Either create builds a new record
 * that shares the same translations, and assign copies both fields from another record of this
 * type.
 */
package app.ui

internal class DelayedValue<T> (
    id: Long,
    var translations: TranslationCollection<T>
) : SnapshotRecord(id) {
    /**
     * Records made by either create start with count 0, because only translations is passed on.
     */
    override fun create(): SnapshotRecord {
        return DelayedValue(Snapshots.current().nextId(), translations)
    }

    var count = 0

    override fun assign(other: SnapshotRecord) {
        synchronized(SentinelHolder.lock()) {
            this.translations = (other as DelayedValue<T>).translations
            this.count = other.count
        }
    }

    override fun create(snapshotId: Long): SnapshotRecord {
        return DelayedValue(snapshotId, translations)
    }

    companion object {
        const val SIZE = 8
    }
}
