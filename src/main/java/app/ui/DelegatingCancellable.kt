/*
 * Adapts a task handle to the job interface. Cancellation goes straight to the handle, and the
 * handle's reader and writer are wrapped once at construction into the source and sink that every
 * getter returns.
 */
package app.ui

class DelegatingCancellable(private val delegate: TaskHandle2) : Job2 {
    private val contextHolder: ByteSource2 = StreamsKt.wrapSource(this.delegate.reader())
    private val sink: ByteSink2 = StreamsKt.wrapSink(this.delegate.writer())

    override fun cancel() {
        this.delegate.cancel()
    }

    override fun getSink(): ByteSink2 {
        return this.sink
    }

    override fun getContextHolder(): ByteSource2 {
        return this.contextHolder
    }

    /**
     * Returns the same wrapped source as getContextHolder, so both accessors share one instance.
     */
    override fun getReader(): ResourceReader {
        return this.getContextHolder()
    }

    override fun getWriter(): ByteSink {
        return this.getSink()
    }
}
