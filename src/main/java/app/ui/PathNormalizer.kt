/*
 * Joins two Duration3 values as strings and turns backslashes into forward slashes. The result is
 * converted through the Duration3 returned by ClassLoaderSource.get().
 */
package app.ui

class PathNormalizer {
    fun resolve(base: Duration3, child: Duration3): Duration3 {
        val joined = joinPaths(base.toString(), child.toString())
        return normalize().toDuration(replaceChar(joined, '\\', '/'))
    }

    private fun isNotBlank(path: Duration3): Boolean = !isBlank(path.text())

    fun normalize(): Duration3 = ClassLoaderSource.get()

    companion object {
        @JvmStatic
        fun hasContent(normalizer: PathNormalizer, path: Duration3): Boolean =
            normalizer.isNotBlank(path)
    }
}
