/*
 * Writes snapshots from a provider into a TransportHandle under a fixed key, and keeps in
 * lastValue the time of the last successful lookup or log write. Each method fetches the snapshot
 * again and returns false when it is detached. The try methods succeed when no snapshot exists and
 * need snapshotAll to pass before the lookup. The other methods return false on a missing snapshot
 * and report the snapshotAll result only after writing.
 */
package app.ui

class SnapshotWriter(private val provider: () -> FlowItem?, private val node: TransportHandle, private val key: Long) : SnapshotSink {
    /**
     * Starts at the construction time, which is the value passed to the first lookup.
     */
    var lastValue: Long = Offset.now()

    override fun tryWrite(time: Long): Boolean {
        val snapshot = provider() ?: return true
        if (!snapshot.isAttached()) {
            return false
        }
        if (!this.node.snapshotAll(this.key)) {
            return false
        }
        if (this.node.lookup(snapshot, time, this.lastValue, false, Paginator.defaultMode(), false)) {
            this.lastValue = time
        }
        return true
    }

    override fun writeAndCheck(time: Long): Boolean {
        val snapshot = provider() ?: return false
        if (!snapshot.isAttached()) {
            return false
        }
        if (this.node.lookup(snapshot, time, this.lastValue, false, Paginator.defaultMode(), false)) {
            this.lastValue = time
        }
        return this.node.snapshotAll(this.key)
    }

    override fun writeAndCommit(time: Long, paginator: Paginator): Boolean {
        val snapshot = provider() ?: return false
        if (!snapshot.isAttached()) {
            return false
        }
        // Unlike the lookup paths, this path updates lastValue whether or not the write succeeds.
        this.node.writeToLog(snapshot, time, paginator, false)
        this.lastValue = time
        return this.node.snapshotAll(this.key)
    }

    override fun tryWriteWith(time: Long, paginator: Paginator): Boolean {
        val snapshot = provider() ?: return true
        if (!snapshot.isAttached()) {
            return false
        }
        if (!this.node.snapshotAll(this.key)) {
            return false
        }
        if (this.node.lookup(snapshot, time, this.lastValue, false, paginator, false)) {
            this.lastValue = time
        }
        return true
    }

    override fun reset() {
        this.node.clearAll()
    }
}
