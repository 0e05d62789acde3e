/*
 * Reads the element at the given index but always returns null, discarding the element.
 */
package app.ui

class ListGetLambda(
    @JvmField val list: List<*>
) : LambdaBase(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return getItem(index)
    }

    fun getItem(index: Int): Any? {
        list.get(index)
        return null
    }
}
