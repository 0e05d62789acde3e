/*
 * FileException subclass that passes its file, optional limit file and optional text straight to
 * the parent.
 */
package app.ui

import java.io.File

class FileSource(
    fileLength: File,
    fileLimit: File? = null,
    fileModified: String? = null
) : FileException(fileLength, fileLimit, fileModified)
