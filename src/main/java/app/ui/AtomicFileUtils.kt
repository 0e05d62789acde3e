package app.ui

import android.util.AtomicFile
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

/** Write [text] to the AtomicFile, optionally using the [charset] to encode the text. */
@Throws(IOException::class)
fun AtomicFile.writeText(text: String, charset: Charset = Charsets.UTF_8) {
    writeBytes(text.toByteArray(charset))
}

/** Read and return the entire contents of the file as a String using the [charset]. */
@Throws(IOException::class)
fun AtomicFile.readText(charset: Charset = Charsets.UTF_8): String =
    String(readFully(), charset)

/** Read and return the entire contents of the file as a ByteArray.*/
@Throws(IOException::class)
fun AtomicFile.readBytes(): ByteArray = readFully()

/**
 * Write the given [array] to the file through [useStream].
 *
 * @throws [IOException] if the file cannot be written
 */
@Throws(IOException::class)
fun AtomicFile.writeBytes(array: ByteArray) = useStream {
    it.write(array)
}

/**
 * Start a write, pass the stream to [block] and finish the write. If [block] throws, the write
 * is abandoned and the error is rethrown.
 *
 * @param block A lambda with param of type FileOutputStream, which was returned by
 * [AtomicFile.startWrite()].
 */
@Throws(IOException::class)
inline fun AtomicFile.useStream(block: (FileOutputStream) -> Unit) {
    val stream = startWrite()
    try {
        block(stream)
    } catch (e: Throwable) {
        failWrite(stream)
        throw e
    }
    finishWrite(stream)
}
