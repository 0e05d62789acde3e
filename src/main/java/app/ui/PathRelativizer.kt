package app.ui

import java.nio.file.Path
import java.nio.file.Paths
import kotlin.math.min

internal object PathRelativizer {
    val prefixElement: Path = Paths.get(CryptoUtil.decrypt("", SeedGenerator2.nextInt().let { seed -> (seed xor 0x131a).toShort() }))
    val EMPTY_PATH: Path = Paths.get("")

    fun tryRelativeTo(path: Path, base: Path): Path {
        val normalizedBase = base.normalize()
        val normalizedPath = path.normalize()
        val result = normalizedBase.relativize(normalizedPath)
        val minCount = min(normalizedBase.nameCount, normalizedPath.nameCount)

        for (i in 0..<minCount) {
            val baseElement = normalizedBase.getName(i)

            if (baseElement != prefixElement) {
                break
            }

            // Where the base has the prefix element, the path must have it too.
            if (normalizedPath.getName(i) != prefixElement) {
                val seed = SeededRandom.nextInt()
                throw IllegalArgumentException(ZipEntryVerifier.decryptString("", (seed xor 0x7d94).inv().toShort()))
            }
        }

        if (normalizedBase != normalizedPath && normalizedBase == EMPTY_PATH) {
            // An empty base leaves the normalized path as it is.
            return normalizedPath
        }
        // Drop a trailing separator left by relativize().
        val resultString = result.toString()
        return if (StringOps.endsWith(resultString, result.fileSystem.separator)) {
            result.fileSystem.getPath(StringOpsKt.dropLast(resultString, result.fileSystem.separator.length))
        } else {
            result
        }
    }
}
