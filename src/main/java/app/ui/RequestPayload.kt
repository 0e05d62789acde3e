/*
 * Abstract HTTP request body whose subclasses give a content type and an optional length, and
 * write their bytes to a sink. The companion builds bodies from strings, byte strings, byte
 * arrays, files, storage paths and file descriptors. String and byte-string bodies go through the
 * byte-array builder, which writes a slice of the array. digest streams a body through SHA-256
 * without keeping its bytes. Static factories deprecated at error level keep the older argument
 * order and forward to the extension builders.
 */
package app.ui

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

/** Body of an HTTP request. */
abstract class RequestPayload {

    /**
     * -1 means the length is unknown; of the bodies built here, only byte-array and File bodies
     * override it.
     */
    open fun contentLength(): Long = -1L

    /**
     * Returns the Content-Type header for this body.
     */
    abstract fun contentType(): CharsetName?

    /**
     * Writes the content of this body to [sink].
     */
    abstract fun writeTo(sink: ByteSink2)

    /**
     * Defaults to false; a subclass overrides it to declare a duplex body.
     */
    open val isDuplex: Boolean
        get() = false

    /**
     * False lets callers invoke writeTo more than once; each builder here opens a fresh source or
     * rewrites the array on every call.
     */
    open val isOneShot: Boolean
        get() = false

    /** Writes this body into a SHA-256 hashing sink and returns the resulting hash. */
    fun digest(): BufferSpan {
        // The hashing sink wraps a null sink, so the written bytes are discarded and only the
        // SHA-256 state is kept.
        val sink = HashingSink2.fromSha256(nullSink())
        // use closes the buffered sink before the hash is read, which flushes any buffered bytes
        // into the hash first.
        sink.buffer().use { writeTo(it) }
        return sink.byteString()
    }

    companion object {
        /**
         * Shared body built from BufferSpan.DEFAULT with no content type.
         */
        @JvmField
        val EMPTY: RequestPayload = BufferSpan.DEFAULT.toRequestBody()

        /**
         * encodeToByteArray produces UTF-8 bytes; the charset in contentType is not consulted.
         */
        @JvmStatic
        fun String.toRequestBody(contentType: CharsetName?): RequestPayload =
            encodeToByteArray().toRequestBody(contentType)

        @JvmStatic
        fun BufferSpan.toRequestBody(contentType: CharsetName? = null): RequestPayload =
            toByteArray().toRequestBody(contentType)

        /**
         * Each writeTo wraps the descriptor in a new FileInputStream, and the length stays unknown
         * (-1).
         */
        @JvmStatic
        fun FileDescriptor.toRequestBody(contentType: CharsetName?): RequestPayload =
            object : RequestPayload() {
                override fun contentType() = contentType

                override fun writeTo(sink: ByteSink2) {
                    FileInputStream(this@toRequestBody).source().use { sink.writeAll(it) }
                }
            }

        /**
         * offset and byteCount choose the slice: for a 10-byte array, offset 2 and byteCount 5
         * write bytes 2 through 6 and report length 5.
         */
        @JvmStatic
        @JvmOverloads
        fun ByteArray.toRequestBody(
            contentType: CharsetName? = null,
            offset: Int = 0,
            byteCount: Int = size,
        ): RequestPayload =
            object : RequestPayload() {
                override fun contentType() = contentType

                override fun contentLength() = byteCount.toLong()

                override fun writeTo(sink: ByteSink2) {
                    sink.write(this@toRequestBody, offset, byteCount)
                }
            }

        @JvmStatic
        fun File.asRequestBody(contentType: CharsetName?): RequestPayload =
            object : RequestPayload() {
                override fun contentType() = contentType

                // length() is read on each call, so it gives the file size at that moment, not at
                // construction.
                override fun contentLength() = length()

                override fun writeTo(sink: ByteSink2) {
                    source().use { sink.writeAll(it) }
                }
            }

        /**
         * The length stays unknown; each writeTo opens a new source through the given file system.
         */
        @JvmStatic
        fun StoragePath.asRequestBody(
            fileSystem: StorageSystem,
            contentType: CharsetName?,
        ): RequestPayload =
            object : RequestPayload() {
                override fun contentType() = contentType

                override fun writeTo(sink: ByteSink2) {
                    fileSystem.source(this@asRequestBody).use { sink.writeAll(it) }
                }
            }

        @Deprecated(
            message = "Moved to extension function. Put the 'content' argument first to fix Java",
            replaceWith = ReplaceWith(
                expression = "content.toRequestBody(contentType)",
                imports = ["okhttp3.RequestBody.Companion.toRequestBody"]
            ),
            level = DeprecationLevel.ERROR
        )
        /**
         * Error-level deprecation stops Kotlin code from compiling a call to this forwarder, while
         * Java callers can still reach it.
         */
        @JvmStatic
        fun fromString(contentType: CharsetName?, content: String): RequestPayload = content.toRequestBody(contentType)

        @Deprecated(
            message = "Moved to extension function. Put the 'content' argument first to fix Java",
            replaceWith = ReplaceWith(
                expression = "content.toRequestBody(contentType)",
                imports = ["okhttp3.RequestBody.Companion.toRequestBody"]
            ),
            level = DeprecationLevel.ERROR
        )
        @JvmStatic
        fun fromByteString(contentType: CharsetName?, content: BufferSpan): RequestPayload =
            content.toRequestBody(contentType)

        @Deprecated(
            message = "Moved to extension function. Put the 'file' argument first to fix Java",
            replaceWith = ReplaceWith(
                expression = "file.asRequestBody(contentType)",
                imports = ["okhttp3.RequestBody.Companion.asRequestBody"]
            ),
            level = DeprecationLevel.ERROR
        )
        @JvmStatic
        fun fromFile(contentType: CharsetName?, file: File): RequestPayload = file.asRequestBody(contentType)

        @Deprecated(
            message = "Moved to extension function. Put the 'content' argument first to fix Java",
            replaceWith = ReplaceWith(
                expression = "content.toRequestBody(contentType, offset, byteCount)",
                imports = ["okhttp3.RequestBody.Companion.toRequestBody"]
            ),
            level = DeprecationLevel.ERROR
        )
        /**
         * JvmOverloads gives Java callers overloads without offset and byteCount, which then cover
         * the whole array.
         */
        @JvmStatic
        @JvmOverloads
        fun fromBytes(
            contentType: CharsetName?,
            content: ByteArray,
            offset: Int = 0,
            byteCount: Int = content.size,
        ): RequestPayload = content.toRequestBody(contentType, offset, byteCount)
    }
}
