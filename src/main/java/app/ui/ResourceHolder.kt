package app.ui

import java.io.Closeable

class ResourceHolder(
    val keyValues: KeyValueList,
    val closeable: ByteSource2,
) : Closeable {
    override fun close() = closeable.close()
}
