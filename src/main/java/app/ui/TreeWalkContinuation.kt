/*
 * Runs the walk as a hand-written suspendable state machine. A deque seeded with the root is
 * drained from the front while directory entries are appended at the back. Before each yield, the
 * deque, the reader and the current node are spilled into fields and label is set, so
 * invokeSuspend can be re-entered at the matching point. A directory for which FileKeys.isLoop
 * holds raises FileSystemLoopException.
 */
package app.ui

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

// Resumable body of a breadth-first walk: yields directories (when the walker includes them)
// and existing files, queueing the entries of every directory it meets.
class TreeWalkContinuation(
    val walker: PathWalker,
    completion: CoroutineHandle<in TreeWalkContinuation>?
) : ResumableLambda(2, completion), PairFunction {
    /**
     * Holds the YieldScope passed to create; invokeSuspend reads it as the scope each time it is
     * entered.
     */
    var scopeArg: Any? = null
    /**
     * Both resume labels restore the deque and the reader from these fields.
     */
    var savedQueue: Any? = null
    var savedReader: Any? = null
    var spilledNode: Any? = null
    var savedWalker: Any? = null
    var spilledScope: Any? = null
    /**
     * The node, path, entry reader and walker of the yielded directory; only label 1 reads them
     * back, to queue that directory's entries.
     */
    var savedNode: Any? = null
    var savedEntryReader: Any? = null
    var savedPath: Any? = null
    var savedFlag: Int = 0
    /**
     * Resume point: 0 starts the walk, 1 follows a directory yield and 2 follows a file yield. Any
     * other value throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Binds a new instance to the same walker and completion, so each run keeps its own spilled
     * state.
     */
    override fun create(o: Any?, c: CoroutineHandle<*>): CoroutineHandle<Unit> {
        val lambda = TreeWalkContinuation(walker, c as CoroutineHandle<in TreeWalkContinuation>)
        lambda.scopeArg = o
        return lambda
    }

    override fun invoke(o: Any?, o1: Any?): Any? =
        suspendWith(o as YieldScope<in Path>, o1 as CoroutineHandle<in Unit>)

    override fun invokeSuspend(o: Any?): Any? {
        val scope = scopeArg as YieldScope<in Path>
        val result = CoroutineSuspension.coroutineSuspended()
        val stack: RangeDeque<FileNode>
        val reader: EntryReader

        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(o)
                stack = RangeDeque()
                reader = EntryReader(PathWalker.followLinks(walker))
                val rootPath = walker.root
                // The root enters the deque with its key from FileKeys.keyOf, taken under the
                // walker's link options.
                stack.addLast(FileNode(rootPath, FileKeys.keyOf(walker.root, PathWalker.linkOptions(walker)), null))
            }

            1 -> {
                val currentPath = savedPath as Path
                val entryReader = savedEntryReader as EntryReader
                val current = savedNode as FileNode
                val resumedWalker = savedWalker as PathWalker
                reader = savedReader as EntryReader
                stack = savedQueue as RangeDeque<FileNode>
                ResultKt2.throwOnFailure(o)
                // The path is checked again after the consumer resumes, so its entries are read
                // only if it is still a directory.
                if (Files.isDirectory(currentPath, *PathWalker.linkOptions(resumedWalker))) {
                    stack.addAll(entryReader.readEntries(current))
                }
            }

            2 -> {
                reader = savedReader as EntryReader
                stack = savedQueue as RangeDeque<FileNode>
                ResultKt2.throwOnFailure(o)
            }

            else -> throw IllegalStateException("")
        }

        // FIFO order: for a root r with children a and b, the visit order is r, a, b, then a's
        // entries.
        while (!stack.isEmpty()) {
            val current = stack.removeFirst()
            val currentWalker = walker
            val currentPath = current.path
            if (current.value() != null) {
                FileCopier2.checkFileName(currentPath)
            }
            if (Files.isDirectory(currentPath, *PathWalker.linkOptions(currentWalker))) {
                if (FileKeys.isLoop(current)) {
                    throw FileSystemLoopException(currentPath.toString())
                }
                // Directories are yielded only in top-down mode. Otherwise their entries are
                // queued without yielding the directory itself.
                if (PathWalker.isTopDown(currentWalker)) {
                    scopeArg = scope
                    savedQueue = stack
                    savedReader = reader
                    spilledNode = DispatchHelper2.wrap(current)
                    savedWalker = currentWalker
                    spilledScope = DispatchHelper2.wrap(scope)
                    savedNode = current
                    savedEntryReader = reader
                    savedPath = currentPath
                    savedFlag = 0
                    label = 1
                    // If the consumer does not suspend, execution continues inline to the entry
                    // read below, which is the same work the label 1 branch does on resume.
                    if (scope.yieldValue(currentPath, this) === result) {
                        return result
                    }
                }
                if (Files.isDirectory(currentPath, *PathWalker.linkOptions(currentWalker))) {
                    stack.addAll(reader.readEntries(current))
                }
                continue
            }

            // With NOFOLLOW_LINKS, a symbolic link whose target is missing still counts as
            // existing and is yielded.
            if (Files.exists(currentPath, LinkOption.NOFOLLOW_LINKS)) {
                scopeArg = scope
                savedQueue = stack
                savedReader = reader
                spilledNode = DispatchHelper2.wrap(current)
                savedWalker = DispatchHelper2.wrap(currentWalker)
                spilledScope = DispatchHelper2.wrap(scope)
                savedNode = DispatchHelper2.wrap(current)
                savedEntryReader = DispatchHelper2.wrap(reader)
                savedPath = DispatchHelper2.wrap(currentPath)
                savedFlag = 0
                label = 2
                // Nothing else remains to do for a file, so label 2 only restores the deque and
                // the reader.
                if (scope.yieldValue(currentPath, this) === result) {
                    return result
                }
            }
        }
        return Unit
    }

    fun suspendWith(scope: YieldScope<in Path>, completion: CoroutineHandle<in Unit>): Any? =
        (create(scope, completion) as TreeWalkContinuation).invokeSuspend(Unit)
}
