/*
 * Counts errors and keeps the first maxErrors of them, wrapping each in a FileSystemException that
 * names the current path when one is set. enterEntry and exitEntry push and pop path components,
 * so they must be called in matching pairs.
 */
package app.ui

import java.nio.file.FileSystemException
import java.nio.file.Path

class ErrorCollector(private val maxErrors: Int = 64) {
    var errorCount = 0
        private set
    val errors = mutableListOf<Exception>()

    private var basePath: Path? = null

    var path: Path?
        get() = basePath
        set(value) {
            basePath = value
        }

    fun collect(e: Exception) {
        // Every error is counted, but with the default of 64 the 65th and later errors are only
        // counted, not stored.
        errorCount++
        if (errors.size < maxErrors) {
            val path = basePath
            if (path != null) {
                errors += FileSystemException(path.toString())
                        .initCause(e) as FileSystemException
            } else {
                errors += e
            }
        }
    }

    fun enterEntry(fileName: Path) {
        // With no base path set, this stays null.
        basePath = basePath?.resolve(fileName)
    }

    fun exitEntry(fileName: Path) {
        val path = basePath
        // Only the last component can be popped: from a/b, exitEntry(b) leaves a, and any other
        // name throws.
        if (fileName == path?.fileName) {
            basePath = path?.parent
            return
        }
        // Decodes the error message.
        val seed = (PathSeed.next() xor 0x4764).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCode()
            val decoder = CharDecoder.of(codePoint)
            codes[length] = decoder.decode(decoder.offset(codePoint) - (seed + seed + seed + length))
            length++
        }
        throw IllegalArgumentException(String(codes, 0, length))
    }
}
