/*
 * Forwards each write and flush unchanged to the wrapped file stream, but close does nothing, so
 * the file stream must be closed through the stream property.
 */
package app.ui

import java.io.FileOutputStream
import java.io.OutputStream

class FileOutputStreamWrapper(val stream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) {
        stream.write(b)
    }

    override fun write(b: ByteArray?) {
        stream.write(b)
    }

    override fun write(b: ByteArray?, off: Int, len: Int) {
        stream.write(b, off, len)
    }

    // leaves the wrapped stream open
    override fun close() {
    }

    override fun flush() {
        stream.flush()
    }
}
