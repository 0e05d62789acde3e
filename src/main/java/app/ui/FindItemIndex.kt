/*
 * Searches the current adapter one item at a time, comparing with Objects2.equals, and returns the
 * first matching index, or -1 when nothing matches or the adapter is empty.
 */
package app.ui

class FindItemIndex(val provider: StateHolder6): LambdaBase<Int>(1),
    SingleArgFunction<Any, Int> {

    override fun invoke(item: Any): Int {
        val adapter = provider.resolve().invoke() as ItemAdapterContract
        val count = adapter.getItemCount()
        for (index in 0 until count) {
            if (Objects2.equals(adapter.getItem(index), item)) {
                return index
            }
        }
        return -1
    }
}
