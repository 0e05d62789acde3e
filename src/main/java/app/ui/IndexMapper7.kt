/*
 * Function object that casts its argument to IndexHolder, reads index(), and returns
 * FocusKind.defaultValue() whatever the index is.
 */
package app.ui

object IndexMapper7 : ArityFunction<Any>(1), Function1<Any?, Any> {
    fun mapIndex(index: Int): FocusKind {
        return FocusKind.defaultValue()
    }
    override fun invoke(value: Any?): Any {
        return IndexMapper7.mapIndex((value as IndexHolder).index())
    }
}
