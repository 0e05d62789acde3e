/*
 * Builds a Context2 from the first two elements of a list. A list with fewer than two elements
 * throws at the index access.
 */
package app.ui

object IntRangeMapper : LambdaBase(1), UnaryFunction<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        return invoke(p1 as List<Int>)
    }

    operator fun invoke(it: List<Int>): Context2 {
        return Context2(
            (it[0] as Number).toInt(),
            (it[1] as Number).toInt()
        )
    }
}
