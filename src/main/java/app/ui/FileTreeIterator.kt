package app.ui

import java.io.File
import java.util.ArrayDeque

/**
 * Lazily walks the file tree under root.getRoot(), keeping one FileSource4 per open level on a
 * stack. The init block seeds the stack with a node for a directory or a LazyFile for a plain
 * file, and ends the iteration at once for anything else. Each computeNext then asks nextFile to
 * pull files from the top entry, popping drained entries and pushing nodes for subdirectories
 * until a file is ready to emit.
 */
class FileTreeIterator(@JvmField val root: FileTreeWalker) : BaseIterator<File>() {
    @JvmField
    val stack: ArrayDeque<FileSource4> = ArrayDeque()

    init {
        val file = root.getRoot()
        if (file.isDirectory) {
            stack.push(directoryNode(file))
        } else if (file.isFile) {
            stack.push(LazyFile(this, file))
        } else {
            done()
        }
    }

    public override fun computeNext() {
        val file = nextFile()
        if (file != null) {
            setNext(file)
        } else {
            done()
        }
    }

    private fun makeEntry(file: File): FileSource4 {
        // The walk direction picks the entry type: DirectoryEntry for TOP_DOWN, FileEntry for
        // BOTTOM_UP.
        return when (root.getDirection()) {
            WalkDirection.TOP_DOWN -> DirectoryEntry(this, file)
            WalkDirection.BOTTOM_UP -> FileEntry(this, file)
        }
    }

    private fun directoryNode(file: File): FileBackedNode {
        // The cast throws ClassCastException if the entry made for the current direction is not a
        // FileBackedNode.
        return makeEntry(file) as FileBackedNode
    }

    private fun nextFile(): File? {
        while (true) {
            // An empty stack means every entry has been drained, so null here ends the iteration.
            val top = this.stack.peek() ?: return null
            val file = top.next()
            if (file == null) {
                this.stack.pop()
            } else {
                // Stop at the entry's own file, plain files, or once the depth limit is reached.
                if (file == top.getFile() || !file.isDirectory || this.stack.size >= this.root.getMaxDepth()) {
                    return file
                }
                // Descends only while the stack is shallower than getMaxDepth(): with a max depth
                // of 1 the root node alone fills the stack, so its subdirectories are returned as
                // files rather than entered.
                this.stack.push(directoryNode(file))
            }
        }
    }
}
