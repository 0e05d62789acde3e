/*
 * Holds a path, an arbitrary value, an optional parent node and a settable iterator over further
 * nodes, so nodes can be chained upward through parent. Every accessor except getPath goes through
 * dispatch. Dispatch picks a field by the remainder of a fixed seed, so each getter and setter
 * works only if its seed reaches the matching branch.
 */
package app.ui

import java.nio.file.Path
import java.util.Iterator

class FileNode(
    @JvmField val path: Path,
    @JvmField val value: Any?,
    @JvmField val parent: FileNode?
) {
    @JvmField var next: Iterator<FileNode>? = null

    // Routes member access by seed; the modulus is resolved at runtime.
    private fun dispatch(seed: Int, vararg args: Any?): Any? {
        // The divisor is 0x866613cd xor Constants.mask(). Remainders 1 to 3 read next, value and
        // parent, remainder 5 stores args[0] into next, and any other remainder returns null
        // instead of failing.
        return when (seed % (0x866613cd.toInt() xor Constants.mask())) {
            1 ->  next
            2 ->  value
            3 ->  parent
            5 -> {
                // Only the Iterator class is checked by this cast; because generics are erased,
                // the element type is not checked.
                next = args[0] as Iterator<FileNode>?
                null
            }
            else -> null
        }
    }

    fun getPath(): Path {

        return path

    }

    fun setNext(next: Iterator<FileNode>?) {

        // Dispatch's result is discarded; next changes only if this seed lands on the store
        // branch.
        this.dispatch(106293, next)
    }

    fun getNext(): Iterator<FileNode>? {

        return this.dispatch(93003) as Iterator<FileNode>?
    }

    fun getValue(): Any? {

        return this.dispatch(139505)

    }

    /**
     * Exposes dispatch directly, so a caller can pass any seed and arguments.
     */
    fun invokeMember(seed: Int, vararg args: Any?): Any? {
        return this.dispatch(seed, *args)
    }

    fun getParent(): FileNode? {

        return this.dispatch(33218) as FileNode?

    }
}
