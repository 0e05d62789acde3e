/*
 * Moves a file with java.nio, overwriting any existing target, and turns an IOException into a
 * false result instead of throwing it.
 */
package app.ui

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object FileMover {
    fun move(source: File, target: File): Boolean {
        return try {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
            true
        } catch (e: IOException) {
            false
        }
    }
}
