/*
 * Resolves the file to its canonical absolute path and opens that path with fromPath.
 */
package app.ui

import java.io.File

object CanonicalFileLoader {

    @JvmStatic
    fun load(file: File): SuspendingSource {
        return fromPath(file.canonicalFile.absolutePath)
    }

}
