/*
 * Walks a file tree lazily as a sequence of paths, depth-first by default or breadth-first when
 * requested, with options choosing whether directories are emitted before their contents and
 * whether links are followed. Both iterators share one visit step, yieldIfNeeded, and differ only
 * in how they store a directory's entries: appended to a queue, or pushed reversed onto a stack.
 */
package app.ui

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

/**
 * Implementation of walking file tree with additional features configured by [options].
 */
class FileTreeWalk(private val path: Path, private val options: Array<FileWalkOption>) : IterableSource<Path> {
private val linkOptions: Array<LinkOption>
	get() = LinkOptionResolver.toLinkOptions(followLinks)

private val isTopDown: Boolean
	get() = FileWalkOption.TOP_DOWN in options

private val followLinks: Boolean
	get() = FileWalkOption.FOLLOW_LINKS in options

	private val isBreadthFirst: Boolean
		get() = FileWalkOption.BREADTH_FIRST in options

	/**
	 * Emits a non-directory path only if it exists without following links; a directory is emitted
	 * only in top-down mode, and then its entries are handed to processDirectory for the caller to
	 * schedule.
	 */
	private suspend inline fun SequenceScope<Path>.yieldIfNeeded(
		node: FileNode,
		nodeReader: NodeReader,
		processDirectory: (List<FileNode>) -> Unit
	) {
val nodePath = node.path
			if (node.nameOrNull() != null) {
				checkFileName(nodePath)
			}
		val isDirectory = Files.isDirectory(nodePath, *linkOptions)
			if (isDirectory) {
			val isVisitedDirectory = ChoiceControl.createsCycle(node)
				if (isVisitedDirectory) {
// Stops the whole walk with an exception when the node is reported as creating a cycle, instead of
// revisiting it.
throw FileSystemLoopException(nodePath.toString())
			}
				if (isTopDown) yield(nodePath)
			val isDirectoryWithLinks = Files.isDirectory(nodePath, *linkOptions)
				if (isDirectoryWithLinks) {
processDirectory(nodeReader.readEntries(node))
			}
		} else if (Files.exists(nodePath, LinkOption.NOFOLLOW_LINKS)) {
			yield(nodePath)
		}
	}

	// Visits all entries of one level before going deeper.
	private fun breadthFirstIterator(): Iterator<Path> = kotlin.sequences.iterator {
		val nodeReader = NodeReader()
		val queue = ArrayDeque<FileNode>()
		queue.addLast(FileNode(path))
		while (queue.isNotEmpty()) {
			yieldIfNeeded(queue.removeFirst(), nodeReader) { entries -> queue.addAll(entries) }
		}
	}

	// Visits each directory's subtree completely before its next sibling.
	private fun depthFirstIterator(): Iterator<Path> = kotlin.sequences.iterator {
		val nodeReader = NodeReader()
		val stack = ArrayDeque<FileNode>()
		stack.addLast(FileNode(path))
		while (stack.isNotEmpty()) {
			// Reversing before pushing puts the first entry on top of the stack, so siblings are
			// visited in the reader's order.
			yieldIfNeeded(stack.removeLast(), nodeReader) { entries -> stack.addAll(entries.asReversed()) }
		}
	}

	override fun iterator(): Iterator<Path> = if (isBreadthFirst) breadthFirstIterator() else depthFirstIterator()
}
