/*
 * Adapts SimpleFileVisitor to four optional callbacks, one per visit event. Each override runs its
 * callback when one is given. It falls back to the SimpleFileVisitor default when the callback is
 * null or returns null, so a callback only has to handle the cases it cares about.
 */
package app.ui

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

internal class DelegatingFileVisitor(
    private val preVisitDirectoryAction: ((Path, BasicFileAttributes) -> FileVisitResult?)?,
    private val visitFileAction: ((Path, BasicFileAttributes) -> FileVisitResult?)?,
    private val visitFileFailedAction: ((Path, IOException) -> FileVisitResult?)?,
    private val postVisitDirectoryAction: ((Path, IOException?) -> FileVisitResult?)?
) : SimpleFileVisitor<Path>() {
    override fun postVisitDirectory(dir: Path, exc: IOException?) =
        postVisitDirectoryAction?.invoke(dir, exc) ?: super.postVisitDirectory(dir, exc)

    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes) =
        preVisitDirectoryAction?.invoke(dir, attrs) ?: super.preVisitDirectory(dir, attrs)

    override fun visitFile(file: Path, attrs: BasicFileAttributes) =
        visitFileAction?.invoke(file, attrs) ?: super.visitFile(file, attrs)

    /**
     * With no callback, or a null result, the default visitFileFailed rethrows exc and ends the
     * walk.
     */
    override fun visitFileFailed(file: Path, exc: IOException) =
        visitFileFailedAction?.invoke(file, exc) ?: super.visitFileFailed(file, exc)
}
