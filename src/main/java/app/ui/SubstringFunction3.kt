/*
 * Takes a substring between two numeric indexes and decodes it with items only when the slice
 * starts at index 0.
 */
package app.ui

class SubstringFunction3(
    @JvmField val items: ImmutableItemList,
) : LambdaBase<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * toInt truncates non-integer numbers, so 2.9 becomes 2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = slice(p1 as String, (p2 as Number).toInt(), (p3 as Number).toInt())

    fun slice(
        source: String,
        startIndex: Int,
        endIndex: Int,
    ): String = source.substring(startIndex, endIndex).let { if (startIndex == 0) it.decode(items) else it }
}
