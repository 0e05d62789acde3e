/*
 * Holds a file given at construction; subclasses supply fileOf separately.
 */
package app.ui

import java.io.File

abstract class FileSource4(private val file: File) {
    abstract fun fileOf(): File
    fun getFile() = file
}
