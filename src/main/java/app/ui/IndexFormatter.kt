/*
 * Formats a measured list item as the decimal text of its index, with INSTANCE as a shared
 * stateless instance.
 */
package app.ui

class IndexFormatter : LambdaBase<CharSequence>(1), SingleArgFunction<LazyListMeasuredItem, CharSequence> {
    override fun invoke(interval: LazyListMeasuredItem): CharSequence {
        return interval.index.toString()
    }

    companion object {
        val INSTANCE = IndexFormatter()
    }
}
