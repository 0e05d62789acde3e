/*
 * An EntryBase whose charset, millisecond timeout and byte source are fixed at construction.
 */
package app.ui

class TimedEntry(
    override val charsetName: CharsetName,
    override val timeoutMillis: Long,
    override val byteSource: ByteSource2
) : EntryBase()
