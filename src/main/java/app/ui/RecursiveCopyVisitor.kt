/*
 * Bound function reference that serves as the per-file visitor during a recursive path copy. Each
 * visited path and its attributes are forwarded to FileCopier2's copy routine, together with the
 * captured source, target, backup root, copier and error handler. The FileVisitResult that routine
 * returns is handed straight back to the walk.
 */
package app.ui

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RecursiveCopyVisitor(
    private val backup: ArrayList<Path>,
    private val copier: Function3<PathHolder, Path, Path, PathOpResult>,
    private val source: Path,
    private val target: Path,
    private val backupRoot: Path,
    private val onError: Function3<Path, Path, Exception, FileAction>
) : FunctionReferenceImpl(
    2,
    PathCopyOwner::class.java,
    StringDecoderX.decodeKey("", (DispatchSeed.seed() xor 3720/*0xe88*/).toShort()),
    TwoKeyDecoder.decode("", (RandomSource2.seed() xor 12541/*0x30fd*/).toShort(), (RandomSource2.seed() xor 15923/*0x3e33*/).toShort()),
    0
), Function2<Path, BasicFileAttributes, FileVisitResult> {
    /**
     * backup is the same ArrayList instance on every call, so anything added to it while visiting
     * one path is still there when later paths are visited.
     */
    override fun invoke(path: Path, attributes: BasicFileAttributes): FileVisitResult {
        return FileCopier2.`copyToRecursively$copy$PathsKt__PathRecursiveFunctionsKt`(
            backup, copier, source, target, backupRoot, onError, path, attributes
        )
    }
}
