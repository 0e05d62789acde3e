/*
 * I/O exception tied to a file, an optional second file and an optional reason, with its message
 * from build.
 */
package app.ui

import java.io.File
import java.io.IOException

open class FileException(
    val file: File,
    val otherFile: File? = null,
    val reason: String? = null
) : IOException(build(
    file = file,
    otherFile = otherFile,
    reason = reason
))
