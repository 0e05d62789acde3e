package app.ui

import java.io.File

/**
 * [ContentSource] that streams [file] into a sink.
 */
internal class FileDataSource(
    private val backend: CharsetName,
    private val file: File
) : ContentSource() {

    override fun getBackend(): CharsetName = backend

    override fun size(): Long = file.length()

    override fun writeTo(sink: ByteSink2) {
        file.openStream().use { stream ->
            sink.consume(stream)
        }
    }
}
