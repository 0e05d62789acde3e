/*
 * Exposes an index-to-Flag2 mapping as Function1, passing fn both the index and that list element.
 */
package app.ui

internal class IndexedMapper5(private val fn: BinaryFunction2, private val list: List<Any?>) : LambdaBase<Any?>(1), Function1<Any?, Any?> {
    fun map(index: Int): Flag2 {
        return fn(index, list[index]) as Flag2
    }

    override fun invoke(p1: Any?): Any {
        // The argument must be a Number; any fractional part is truncated.
        return map((p1 as Number).toInt())
    }
}
