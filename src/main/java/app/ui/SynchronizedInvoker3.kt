package app.ui

/** Calls [function] and adds the id of the snapshot it returns to the global snapshot. */
class SynchronizedInvoker3(
    private val function: (ReadScope) -> Snapshot2
) : LambdaBase(1),
    (ReadScope) -> Snapshot2 {
    override fun invoke(scope: ReadScope): Snapshot2 {
        val snapshot = function.invoke(scope)
        synchronized(SnapshotLock.lock()) {
            SnapshotLock.setGlobal(
                SnapshotLock.current().add(snapshot.snapshotId())
            )
        }
        return snapshot
    }
}
