/*
 * Keeps old call forms for building sinks, sources and buffers. Each member forwards to the
 * matching extension function on a File, Path, stream or Socket, or for blackholeSink to a
 * top-level function. Every member carries DeprecationLevel.ERROR, so Kotlin call sites fail to
 * compile. The error comes with a ReplaceWith suggestion that an IDE can apply directly.
 */
package app.ui

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

@Deprecated(message = "changed in Okio 2.x")
object OkioDeprecated {

    @Deprecated("moved to extension function",
        ReplaceWith("file.sink()", imports = ["okio.sink"]),
        DeprecationLevel.ERROR)
    fun sinkFile(file: File): ByteSink {
        return file.sink()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("file.appendingSink()", imports = ["okio.appendingSink"]),
        DeprecationLevel.ERROR)
    fun appendingSinkFile(file: File): ByteSink {
        return file.appendingSink()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("path.sink(*options)", imports = ["okio.sink"]),
        DeprecationLevel.ERROR)
    @Throws(IOException::class)
    fun sink(path: Path, vararg options: OpenOption): ByteSink {
        // The spread passes options through unchanged; with no options, the extension receives an
        // empty array.
        return path.sink(*options)
    }

    @Deprecated("moved to extension function",
        ReplaceWith("inputStream.source()", imports = ["okio.source"]),
        DeprecationLevel.ERROR)
    fun sourceStream(input: InputStream): ResourceReader {
        return input.source()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("socket.sink()", imports = ["okio.sink"]),
        DeprecationLevel.ERROR)
    fun sinkSocket(socket: Socket): ByteSink {
        return socket.sink()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("sink.buffer()", imports = ["okio.buffer"]),
        DeprecationLevel.ERROR)
    fun bufferedSink(sink: ByteSink): ByteSink2 {
        return sink.buffer()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("file.source()", imports = ["okio.source"]),
        DeprecationLevel.ERROR)
    fun sourceFile(file: File): ResourceReader {
        return file.source()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("path.source(*options)", imports = ["okio.source"]),
        DeprecationLevel.ERROR)
    @Throws(IOException::class)
    fun source(path: Path, vararg options: OpenOption): ResourceReader {
        return path.source(*options)
    }

    @Deprecated("moved to extension function",
        ReplaceWith("outputStream.sink()", imports = ["okio.sink"]),
        DeprecationLevel.ERROR)
    fun sinkStream(out: OutputStream): ByteSink {
        return out.sink()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("socket.source()", imports = ["okio.source"]),
        DeprecationLevel.ERROR)
    fun sourceSocket(socket: Socket): ResourceReader {
        return socket.source()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("source.buffer()", imports = ["okio.buffer"]),
        DeprecationLevel.ERROR)
    fun bufferedSource(source: ResourceReader): ByteSource2 {
        return source.buffer()
    }

    @Deprecated("moved to extension function",
        ReplaceWith("blackholeSink()", imports = ["okio.blackholeSink"]),
        DeprecationLevel.ERROR)
    fun blackholeSink(): ByteSink {
        // The package qualifier makes this call the top-level function instead of recursing into
        // this member of the same name.
        return app.ui.blackholeSink()
    }
}
