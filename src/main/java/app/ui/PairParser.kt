/*
 * Builds a BinaryFunction2 from the first three list entries, which must be Int, Int and Boolean.
 * A shorter list or a value of another type throws, and any later entries are ignored.
 */
package app.ui

object PairParser : ArityFunction<BinaryFunction2>(1), Function1<List<Any?>, BinaryFunction2> {
    override fun invoke(list: List<Any?>): BinaryFunction2 {
        val first: Any? = list.get(0)
        val second: Int = first as Int
        val second2: Any? = list.get(1)
        val third: Int = second2 as Int
        val third2: Any? = list.get(2)
        val flag: Boolean = third2 as Boolean
        return BinaryFunction2(second, third, flag)
    }
}
