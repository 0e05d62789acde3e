package app.ui

import java.io.Closeable

// Runs block on this resource and always closes it. A failure while closing is added as
// suppressed to a failure of block, or thrown on its own when block succeeded.
inline fun <T : Closeable?, R> T.useResource(block: (T) -> R): R {
    var result: R? = null
    var thrown: Throwable? = null
    try {
        result = block(this)
    } catch (t: Throwable) {
        thrown = t
    } finally {
        try {
            this?.close()
        } catch (t: Throwable) {
            if (thrown == null) thrown = t else thrown.addSuppressed(t)
        }
    }
    if (thrown != null) throw thrown
    @Suppress("UNCHECKED_CAST")
    return result as R
}

fun createHelper(): BufferedSink = DefaultSink()

fun BufferedSink.toByteSink(): SinkBuffer = SinkAdapter(this)

fun BufferSink.toByteSource(): SourceBuffer = SourceAdapter(this)
