/*
 * Holds one File with a list of Files, and subPath joins a checked index range of that list into
 * one path.
 */
package app.ui

import java.io.File

data class FileSelection(
    val file: File,
    val files: List<File>
) {
    val path: String get() = file.path
    fun hasPath() = path.isNotEmpty()
    fun subPath(startIndex: Int, endIndex: Int): File {
        // The range is half-open, so with files a, b and c, subPath(0, 2) joins a and b with
        // File.separator into "a/b" on Unix.
        if (startIndex < 0 || startIndex > endIndex || endIndex > size)
            throw IllegalArgumentException()
        return File(files.subList(startIndex, endIndex).joinToString(File.separator))
    }

    val size get() = files.size
}
