/*
 * A read-only snapshot node that is shared by reference count. Writes are reported, and setting
 * modifiedStates throws. nested creates read-only children with this node as their parent.
 * increment and dispose(state) adjust the count, and dispose() runs its release steps once before
 * notifying observers.
 */
package app.ui

internal class RefCountedNode(
    id: Long,
    invalid: Marker4?,
    override val writer: ((Any?) -> Unit)?
): Snapshot2(id, invalid, null) {
    /**
     * Starts at 1 for the creator; each increment adds one and each dispose(state) removes one.
     */
    private var refCount = 1

    // Writes are not allowed here.
    override fun recordWrite(state: StateEntry) {
        reportReadonlyWrite()
    }

    override var modifiedStates: StateSet<StateEntry>?
        get() = null
        set(value) {
            throw unsupportedOperation()
        }

    override fun onInitialized() {}

    override fun dispose() {
        // The isClosed guard keeps a second dispose from decrementing the count again.
        if (!isClosed) {
            dispose(this)
            super.dispose()
            observersOnDisposing(this)
        }
    }

    override val isDisposed: Boolean
        get() = false

    override fun dispose(state: Snapshot2) {
        if (--refCount == 0) {
            deprecatedNoOp()
        }
    }

    override val auxiliaryObserver: ((Any?) -> Unit)?
        get() = null

    override fun nested(observer: ((Any?) -> Unit)?): Snapshot2 {
        checkNotDisposed(this)
        val observers = activeObservers()
        var readObserver = observer
        val handles = if (observers != null) {
            val result = observersOnCreating(observers, this, true, readObserver, null)
            val (mergedObserver, ignoredObserver) = result.first
            readObserver = mergedObserver
            result.second
        } else {
            null
        }
        // The child gets the read observer, possibly merged by observers, combined with this
        // node's writer.
        val snapshot = NestedReadonlyNode(id, invalid, mergeObservers(readObserver, writer), this)
        if (observers != null) {
            observersOnCreated(observers, this, snapshot, handles)
        }
        return snapshot
    }

    override val isReadOnly: Boolean
        get() = true

    override fun increment(snapshot: Snapshot2) {
        refCount++
    }

    override val root: Snapshot2
        get() = this
}
