/*
 * Interface extending BufferSink with byte sink and byte source accessors beside its inherited
 * operations.
 */
package app.ui

@Metadata2
interface Cancellable : BufferSink {
    override fun cancel()

    fun byteSink(): ByteSink2

    fun byteSource(): ByteSource2

    override fun invokeOp(i10: Int, vararg obj: Any?): Any

    override fun bufferSink(): SinkBuffer

    override fun sourceBuffer(): SourceBuffer
}
