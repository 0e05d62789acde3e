/*
 * A read-only snapshot nested under a parent snapshot. It adds itself as the parent's dependent
 * when built and reports reads through its observer. It has no write observer and no modified
 * records, and it rejects state changes, children and dependents. Committing hands it to the
 * parent as a child. Taking a nested snapshot makes another child of the same parent rather than
 * of this snapshot.
 */
package app.ui

class ChildJob(
    id: Long,
    invalid: InvalidSet,
    private val observer: SingleArgFunction<Any?, Unit>?,
    val parent: Snapshot2,
) : Snapshot2(id, invalid, null) {

    init {
        parent.addDependent(this)
    }

    override val isReadOnly: Boolean get() = true

    override fun hasChanges(): Boolean = false

    override val readObserver: SingleArgFunction<Any?, Unit>? get() = observer

    override val writeObserver: SingleArgFunction<Any?, Unit>? get() = null

    override fun getModified(): KeyedTable<StateRecord>? = null

    fun throwUnsupported(state: StateRecord): Nothing =
        ScopeChecks.fail()

    override fun stateChanged(state: StateRecord) = throwUnsupported(state)

    override fun root(): Snapshot2 = parent.root()

    fun childUnsupported(state: Snapshot2): Nothing =
        throw BuilderUtils.unsupported()

    override fun addChild(state: Snapshot2) = childUnsupported(state)

    fun dependentUnsupported(state: Snapshot2): Nothing =
        throw BuilderUtils.unsupported()

    override fun addDependent(state: Snapshot2) = dependentUnsupported(state)

    override fun commit() {
        // Commit on a disposed snapshot does nothing.
        if (!isDisposed) {
            // The snapshot is closed only when its id differs from the parent's id.
            if (id != parent.id) {
                closeSnapshot()
            }
            parent.addChild(this)
            super.commit()
            recordApply(this)
        }
    }

    override fun takeNestedSnapshot(readObserver: SingleArgFunction<Any?, Unit>?): ChildJob {
        val previous = observers
        // With existing observers, collectPreCreate supplies both observers; the stored entry's
        // callback yields the read observer, and the entry is disposed right after.
        val (newReadObserver, newWriteObserver) = if (previous != null) {
            val pair = collectPreCreate(previous, this, true, readObserver, null)
            val stored = pair.first()
            val readIn = stored.callback()
            stored.dispose()
            readIn to pair.second()
        } else {
            readObserver to null
        }
        // The new snapshot shares this one's id and parent; both the new read observer and this
        // one's read observer go to ScopeChecks.create.
        return ChildJob(id, invalid(), ScopeChecks.create(newReadObserver, this.readObserver), parent)
            .also {
        if (previous != null) {
            notifyApplied(previous, this, it, newWriteObserver)
        }
    }
    }

    override fun release() { }
}
