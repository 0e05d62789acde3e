/*
 * Inserts the captured elements into a given list starting at index, returning the result of
 * addAll.
 */
package app.ui

class AddAllAtAction(
    val index: Int,
    val elements: Collection<*>
) : Lambda(1), Function1<MutableList<Any?>, Boolean> {

    override fun invoke(list: MutableList<Any?>): Boolean {
        return list.addAll(index, elements)
    }
}
