/*
 * Adapts FileSystemException to Path arguments by converting them to strings; the one-argument
 * constructor passes null for both the other file and the reason.
 */
package app.ui

import java.nio.file.FileSystemException
import java.nio.file.Path

public class PathException(file: Path, other: Path?, reason: String?) : FileSystemException(file.toString(), other?.toString(), reason) {
    public constructor(file: Path) : this(file, null, null)
}
