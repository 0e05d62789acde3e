/*
 * Static helpers that wrap a given input or output stream in the matching Base64 stream type,
 * handing the options through unchanged.
 */
package app.ui

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.JvmStatic

open class StreamWrappers {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun wrapInput(stream: InputStream, options: Base64Options): InputStream {
            return Base64InputStream(stream, options)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun wrapOutput(stream: OutputStream, options: Base64Options): OutputStream {
            return Base64OutputStream(stream, options)
        }
    }

}
