/*
 * Reads a value from a file through the delegate on each collect, and a missing file gives the
 * delegate's default value. Once close has been called, later collect calls throw.
 */
package app.ui

import java.io.FileNotFoundException

internal class SourceCollector4<T>(
    val fileSystem: ResourceFileSystem,
    val file: Duration3,
    val delegate: Source3<T>
) : Flow2<T> {

    private val closed = AtomicFlag3(false)

    override suspend fun collect(): T {
        // Runs before the file is opened, so no source is opened after close.
        checkNotClosed()

        return try {
            // use closes the buffered source once the delegate returns or throws.
            fileSystem.source(file).buffer().use { source ->
                delegate.collectTo(source)
            }
        } catch (e: FileNotFoundException) {
            // Read again if the file exists after all, otherwise fall back to the default value.
            if (fileSystem.exists(file)) {
                fileSystem.source(file).buffer().use { source ->
                    delegate.collectTo(source)
                }
            } else {
                delegate.defaultValue
            }
        }
    }

    fun checkNotClosed() {
        if (closed.get()) {
            throw IllegalStateException("")
        }
    }

    override fun close() {
        closed.set(true)
    }
}
