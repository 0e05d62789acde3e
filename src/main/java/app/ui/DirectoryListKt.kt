/*
 * Lists a directory's direct entries, throwing if the path is not a directory.
 */
package app.ui

import java.nio.file.Path
import kotlin.io.path.listDirectoryEntries

fun listDirectory(path: Path) = path.listDirectoryEntries()
