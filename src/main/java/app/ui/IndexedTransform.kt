package app.ui

/**
 * Maps an index to the result of applying the stored transform to the item at that position in the
 * list.
 */
private class IndexedTransform(
    private val transform: SingleArgFunction<Any?, Any?>,
    private val items: List<Any?>
) : LambdaBase(1),
    SingleArgFunction<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // An index outside the list's bounds makes List.get throw IndexOutOfBoundsException before
        // the transform runs.
        return transform(items.get(p1))
    }
}
