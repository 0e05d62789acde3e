/*
 * Reports pager.currentPage() to a listener between a snapshot enter and exit. The finally block
 * passes back the same record, token and observer even if onProgress throws.
 */
package app.ui

class ScopedCallback(
    val pager: PagerState,
) : Function1<ProgressListener, Unit>
{
    override fun invoke(listener: ProgressListener)
    {
        val snapshots = Snapshot2.current
        val prev = snapshots.currentRecord()
        val observer = prev?.observer
        val token = snapshots.enter(prev)
        try
        {
            listener.onProgress(pager.currentPage())
        }
        finally
        {
            snapshots.exit(prev, token, observer)
        }
    }
}
