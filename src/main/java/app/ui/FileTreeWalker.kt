/*
 * Describes a file-tree walk that starts from a start file and is iterated by FileTreeIterator.
 * The settings are immutable: each builder call returns a new walker that copies every other
 * setting. The public constructor leaves the enter, leave and fail callbacks null and the depth
 * unlimited.
 */
package app.ui

import java.io.File
import java.io.IOException

public class FileTreeWalker private constructor(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: SingleArgFunction<File, Boolean>?,
    private val onLeave: SingleArgFunction<File, Unit>?,
    private val onFail: BinaryFunction2<File, IOException, Unit>?,
    private val maxDepth: Int = Int.MAX_VALUE
) : IterableSource<File> {
    public constructor(start: File, direction: FileWalkDirection = FileWalkDirection.TOP_DOWN) : this(start, direction, null, null, null)

    override operator fun iterator(): Iterator<File> = FileTreeIterator(this)

    public infix fun withMaxDepth(maxDepth: Int): FileTreeWalker {
        // Depth must be at least 1, so zero or a negative value throws before any new walker is
        // built.
        if (maxDepth <= 0)
            throw IllegalArgumentException("${TextCipher.decode("", (CipherKey.current() xor 0x43c3).toShort())}$maxDepth.")
        return FileTreeWalker(start, direction, onEnter, onLeave, onFail, maxDepth)
    }

    /**
     * The receiver is left unchanged, so earlier walkers keep their old callback.
     */
    public infix fun onEnter(function: SingleArgFunction<File, Boolean>): FileTreeWalker = FileTreeWalker(start, direction, function, onLeave, onFail, maxDepth)
    public infix fun onLeave(function: SingleArgFunction<File, Unit>): FileTreeWalker = FileTreeWalker(start, direction, onEnter, function, onFail, maxDepth)
    public infix fun onFail(function: BinaryFunction2<File, IOException, Unit>): FileTreeWalker = FileTreeWalker(start, direction, onEnter, onLeave, function, maxDepth)
}
