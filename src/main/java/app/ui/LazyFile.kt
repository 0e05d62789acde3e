package app.ui

import java.io.File

class LazyFile(@JvmField val parent: FileTreeIterator, file: File) : FileSource4(file) {

    @JvmField
    var fetched: Boolean = false

    // Hands out the file once, then reports exhaustion with null.
    override fun nextFile(): File? {
        if (fetched) return null
        fetched = true
        return super.file
    }
}
