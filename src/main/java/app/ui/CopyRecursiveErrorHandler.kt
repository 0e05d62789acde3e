/*
 * Adapts a three-path error callback into the (file, exception) to FileVisitResult function that a
 * recursive copy expects, binding the source, target root and destination given at construction.
 */
package app.ui

import java.nio.file.FileVisitResult
import java.nio.file.Path

class CopyRecursiveErrorHandler(
    private val onError: (Path, Path, Exception) -> ErrorHandlingResult,
    val source: Path,
    val targetRoot: Path,
    val destination: Path
) : Function2<Path, Exception, FileVisitResult> {
    override fun invoke(file: Path, exc: Exception): FileVisitResult = FileCopier2.`copyToRecursively$error$PathsKt__PathRecursiveFunctionsKt`(
        onError,
        source,
        targetRoot,
        destination,
        file,
        exc
    )
}
