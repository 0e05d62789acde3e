/*
 * Puts an EntrySink over a cache editor's first sink and closes it at most once: the first
 * closeOnce flushes that sink and completes the editor.
 */
package app.ui

import java.io.IOException

internal class CloseOnceHandle(private val job: EntrySource, private val cacheEditor: CacheEditor) : Dispatcher26 {

    var closed = false

    private val cancelHandle: ByteSink = cacheEditor.newSink(1)

    private val body: ByteSink = EntrySink(job, this, cancelHandle)

    override fun sinkRef(): ByteSink {
        return body
    }

    override
    fun closeOnce() {
        synchronized(job) {
            // The check and set share the job's lock, so only one concurrent caller passes.
            if (closed) return
            closed = true
            job.decrement(job.count() + 1)
        }
        ChunkIo.flush(cancelHandle)
        // An IOException from complete is dropped, so closeOnce never throws it.
        try { cacheEditor.complete() } catch (error: IOException) { }
    }
}
