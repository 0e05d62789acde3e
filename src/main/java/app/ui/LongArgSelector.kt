/*
 * Maps a column to its offset in the span's layout.
 */
package app.ui

object LongArgSelector : LongSelectorFn {
    override fun selectLong(argLayout: TextSpan2, column: Int): Long {
        return argLayout.layout().offsetAt(column)
    }
}
