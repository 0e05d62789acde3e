package app.ui

class LineUpdater(private val context: Context2, private val index: Int) : LambdaBase(1),
    SingleArgFunction<ProgressListener, Unit> {

    override fun invoke(p1: ProgressListener) {
        // The renderer is fetched before any snapshot change.
        val renderer = Context2.renderer(context)
        // Enter a non-observable snapshot and restore the previous one with its read observer
        val snapshots = StateSnapshot.Companion
        val current = snapshots.currentSnapshot()
        // With no current snapshot the observer is null too.
        val observer = current?.readObserver()
        snapshots.restoreNonObservable(current, snapshots.enterNonObservable(current), observer)
        // Runs after the previous snapshot is restored.
        renderer.update(p1, index)
    }
}
