/*
 * Applies a two-argument transform to an index and the list element at that index. Every entry
 * point sends its call through routeIndexed with a numeric id.
 */
package app.ui

class IndexedListMapper(
    val transform: BinaryFunction2<Any?, Any?, Any?>,
    val list: List<*>
) : ArityLambda(1), UnaryFunction<Any?, Any?> {

    // Routes a call by its id, reduced with the runtime key.
    private fun routeIndexed(id: Int, vararg args: Any?): Any? {
        // The id is reduced modulo a key-derived divisor. Only the results 1 and 1225 are handled
        // here; any other result goes to the superclass dispatch.
        val key = id % (0x866613cd.toInt() xor KeySource.key())
        val result: Any?
        when (key) {
            1 -> {
                // args[0] must be an Int, and an out-of-range index fails in list[index].
                val index = args[0] as Int
                result = transform.invoke(index, list[index])
            }
            1225 -> result = invokeAt((args[0] as Number).toInt())
            else -> return super.dispatch(key, *args)
        }
        return result
    }

    override fun invoke(value: Any?): Any? = routeIndexed(526022, value)

    fun invokeAt(index: Int): Any? = routeIndexed(146147, index)

    override fun dispatch(id: Int, vararg args: Any?): Any? = routeIndexed(id, *args)
}
