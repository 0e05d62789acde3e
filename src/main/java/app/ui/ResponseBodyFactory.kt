/*
 * Builds OkHttp ResponseBody objects from byte arrays, strings, ByteStrings and buffered sources.
 * Byte, string and ByteString content is first written into a fresh okio Buffer. That buffer then
 * goes through asResponseBody, which wraps the source, content type and length in a TimedEntry.
 * The create overloads take contentType first and forward to the matching extension function.
 */
package app.ui

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

object ResponseBodyFactory {

    @JvmStatic
    fun ByteArray.toResponseBody(contentType: MediaType? = null): ResponseBody {
        val buffer = Buffer().write(this)
        // The length is the array size, known before writing, so a 5-byte array reports 5.
        return buffer.asResponseBody(contentType, size.toLong())
    }

    @JvmStatic
    fun String.toResponseBody(contentType: MediaType? = null): ResponseBody {
        // Picks the charset to encode with and the content type to report.
        val (charset, finalContentType) = contentType.chooseCharset()
        val buffer = Buffer().writeString(this, charset)
        // The length is read from the buffer after encoding because character count can differ
        // from byte count: under UTF-8 the one-character string "é" gives 2 bytes.
        return buffer.asResponseBody(finalContentType, buffer.size)
    }

    @JvmStatic
    fun BufferedSource.asResponseBody(contentType: MediaType? = null, contentLength: Long = -1L): ResponseBody {
        // The source is wrapped as given, and the default contentLength of -1 is passed through
        // unchanged when the caller gives no length.
        return TimedEntry(contentType, contentLength, this)
    }

    @JvmStatic
    fun ByteString.toResponseBody(contentType: MediaType? = null): ResponseBody {
        val buffer = Buffer().write(this)
        return buffer.asResponseBody(contentType, size.toLong())
    }

    /**
     * With DeprecationLevel.ERROR, Kotlin calls to these create overloads fail to compile, and the
     * ReplaceWith hint points to the extension form.
     */
    @JvmStatic
    @Deprecated(
        "Moved to extension function. Put the 'content' argument first to fix Java",
        ReplaceWith("content.asResponseBody(contentType, contentLength)", "okhttp3.ResponseBody.Companion.asResponseBody"),
        DeprecationLevel.ERROR,
    )
    fun create(
        contentType: MediaType?,
        contentLength: Long,
        content: BufferedSource,
    ): ResponseBody = content.asResponseBody(contentType, contentLength)

    @JvmStatic
    @Deprecated(
        "Moved to extension function. Put the 'content' argument first to fix Java",
        ReplaceWith("content.toResponseBody(contentType)", "okhttp3.ResponseBody.Companion.toResponseBody"),
        DeprecationLevel.ERROR,
    )
    fun create(
        contentType: MediaType?,
        content: ByteString,
    ): ResponseBody = content.toResponseBody(contentType)

    @JvmStatic
    @Deprecated(
        "Moved to extension function. Put the 'content' argument first to fix Java",
        ReplaceWith("content.toResponseBody(contentType)", "okhttp3.ResponseBody.Companion.toResponseBody"),
        DeprecationLevel.ERROR,
    )
    fun create(
        contentType: MediaType?,
        content: ByteArray,
    ): ResponseBody = content.toResponseBody(contentType)

    @JvmStatic
    @Deprecated(
        "Moved to extension function. Put the 'content' argument first to fix Java",
        ReplaceWith("content.toResponseBody(contentType)", "okhttp3.ResponseBody.Companion.toResponseBody"),
        DeprecationLevel.ERROR,
    )
    fun create(
        contentType: MediaType?,
        content: String,
    ): ResponseBody = content.toResponseBody(contentType)
}
