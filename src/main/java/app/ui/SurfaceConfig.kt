/*
 * Declares read-only layout values such as offsets, paddings, counts, spacing and entries, plus a
 * static noOp that does nothing.
 */
package app.ui

interface SurfaceConfig {
    companion object {
        @JvmStatic
        fun noOp() {}
    }

    val startOffset: Int

    val alignment: Alignment4

    val totalCount: Int

    val entries: List<IndexedEntry2>

    val size: Long

    val endOffset: Int

    val beforePadding: Int

    val afterPadding: Int

    val reversed: Boolean

    val spanComputer: SpanComputer

    val spacing: Int

    val lineCount: Int
}
