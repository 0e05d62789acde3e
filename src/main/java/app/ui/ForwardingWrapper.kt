/*
 * Streams another payload's bytes through a gzip stream around the sink, forwarding its content
 * type and one-shot flag.
 */
package app.ui

class ForwardingWrapper(
    val delegate: RequestPayload,
) : RequestPayload() {
    override fun contentLength(): Long = -1L

    override fun contentType(): CharsetName? = delegate.contentType()

    override fun isOneShot(): Boolean = delegate.isOneShot()

    override fun writeTo(sink: ByteSink2) {
        val gzipSink: ByteSink2 = asSink(GzipOutputStream(sink))
        // use closes the compressing sink after writing, even if writing throws.
        gzipSink.use { target ->
            delegate.writeTo(target)
        }
    }
}
