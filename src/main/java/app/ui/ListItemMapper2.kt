/*
 * Turns an index into the mapper's result for the list element at that index.
 */
package app.ui

class ListItemMapper2(
    private val mapper: Function1<Any?, Any?>,
    private val list: List<*>) : Function1<Any?, Any?> {

    override fun invoke(i: Any?): Any? {
        // A non-integer Number is truncated by toInt before indexing.
        return mapAt((i as Number).toInt())
    }

    fun mapAt(i: Int): Any? {
        return mapper.invoke(list[i])
    }
}
