/*
 * Adapts a two-argument function that yields inline longs to an index-based lookup, returning each
 * result boxed.
 */
package app.ui

class LongMapping(
    @JvmField val fn: Function2<Timestamp2, Any?, Any?>,
    @JvmField val list: List<*>
) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return InlineLong.box(fetch(p1 as Timestamp2, (p2 as Number).toInt()))
    }
    fun fetch(world: Timestamp2, idx: Int): Long {
        val item = list[idx]
        // The function's result must be an InlineLong, or this cast throws.
        return (fn(world, item) as InlineLong).unbox()
    }
}
