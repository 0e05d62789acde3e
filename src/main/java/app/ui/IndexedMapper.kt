/*
 * Applies mapper to the element of items at a numeric index. A non-Number value or an out-of-range
 * index throws.
 */
package app.ui

@ImmutableType
class IndexedMapper(
    @JvmField val mapper: ObjectFunction,
    @JvmField val items: List<*>
) : FunctionBase(1), ObjectFunction {
    override fun invoke(value: Any?): Any? = mapAt((value as Number).toInt())

    fun mapAt(index: Int): Any? = mapper.invoke(items[index])
}
