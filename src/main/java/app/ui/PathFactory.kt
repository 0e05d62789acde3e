/*
 * Turns a Path, a File or a string into a Duration3 by passing the string form and the
 * isPublicOpen flag, which defaults to false, to PathParser3.parse.
 */
package app.ui

import java.io.File
import java.nio.file.Path

class PathFactory {
    @JvmOverloads
    fun get(path: Path, isPublicOpen: Boolean = false): Duration3 {
        return parse(path.toString(), isPublicOpen)
    }

    @JvmOverloads
    fun getFile(file: File, isPublicOpen: Boolean = false): Duration3 {
        return parse(file.toString(), isPublicOpen)
    }

    @JvmOverloads
    fun parse(vendorID: String, isPublicOpen: Boolean = false): Duration3 {
        return PathParser3.parse(vendorID, isPublicOpen)
    }
}
