/*
 * Checks whether a file-tree node matches one of its ancestors. Both public checks call dispatch,
 * which branches on the selector's remainder against a divisor derived at runtime: one branch
 * recurses into createsCycle, and the other walks the parent chain. keyOf reads a file's key from
 * its basic attributes.
 */
package app.ui

import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

fun createsCycle(node: FileNode): Boolean = dispatch(398583, node) as Boolean

fun keyOf(path: Path, options: Array<LinkOption>): Any? {
    return try {
        Files.readAttributes(path, BasicFileAttributes::class.java, *options).fileKey()
    } catch (e: Throwable) {
        null
    }
}

fun dispatch(selector: Int, vararg args: Any?): Any? {
    val result: Boolean
    // Remainders other than 1 and 3 return null.
    when (selector % (0x866613cd.toInt() xor CycleSeed.value())) {
        1 -> result = createsCycle(args[0] as FileNode)
        3 -> {
            // Walk up the ancestors and look for one that is the same file as the node
            val node = args[0] as FileNode
            var cursor = node.parent
            var found: Boolean
            while (true) {
                if (cursor == null) {
                    found = false
                    break
                }
                val cursorKey = cursor.key
                // found is set before each comparison, so a break reports a match, while reaching
                // the root reports none.
                found = true
                // Keys are compared only when both exist. Otherwise the file system compares the
                // paths, and an error skips that ancestor.
                if (cursorKey != null && node.key != null) {
                    if (cursor.key == node.key) {
                        break
                    }
                } else {
                    try {
                        if (Files.isSameFile(cursor.path, node.path)) {
                            break
                        }
                    } catch (e: IOException) {
                        // not comparable; keep walking up
                    } catch (e: SecurityException) {
                        // not comparable; keep walking up
                    }
                }
                cursor = cursor.parent
            }
            result = found
        }
        else -> return null
    }
    return result
}

fun hasCycle(node: FileNode): Boolean = dispatch(352080, node) as Boolean
