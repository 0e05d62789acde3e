/*
 * Groups edits by nesting depth and queues listeners until the outermost batch closes. When that
 * happens, every queued listener runs in insertion order on the same layout buffer. The buffer is
 * then written back to the owner, the layout state is updated, and the queue is cleared.
 */
package app.ui

internal class EditorBatchImpl(

    private val owner: Host
) : BatchEditor {


    /**
     * This is the current nesting count of open batches.
     */
    private var depth = 0


    private val listeners = ListHolder<SingleArgFunction<EditBuffer, Unit>>(arrayOfNulls(16), 0)


    override fun toOriginalOffset(offset: Long): Long =
        owner.toOriginal(offset)

    override fun toOffset(offset: Long): Long =
        owner.toOffset(offset)


    override fun beginBatchEdit(): Boolean {
        depth++
        return true
    }

    override fun endBatchEdit(): Boolean {
        depth--
        if (depth == 0 && listeners.size() != 0) {
            val layout = Host.state(owner)
            val session = Host.info(owner)

            val ctx = CommitMode.Default
            layout.layout().root().update()
            val clock = layout.layout()

            for (i in 0 until listeners.size()) {
                (listeners.items[i] as SingleArgFunction<EditBuffer, Unit>)(clock)
            }
            Host.setState(owner, clock)
            LayoutState.update(layout, session, false, ctx)
            listeners.clear()
        }
        // This returns true while an enclosing batch is still open.
        return depth > 0
    }

    /**
     * Outside any batch, depth goes 0→1→0, so the listener runs at once; inside a batch it waits
     * for the outer end.
     */
    override fun addListener(listener: SingleArgFunction<in EditBuffer, Unit>) {
        beginBatchEdit()
        listeners.add(listener)
        endBatchEdit()
    }
}
