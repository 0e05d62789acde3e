/*
 * createItem routes its two chars and int through dispatchInternal, which builds a CharIntItem
 * only when the index's remainder against a runtime key is 1; dispatch exposes the same routing.
 */
package app.ui

class ObjectFactory7 {
    fun createItem(a: Char, b: Char, i: Int): CharIntItem = dispatchInternal(451725, a, b, i) as CharIntItem

    private fun dispatchInternal(index: Int, vararg args: Any?): Any? {
        val packedKey = index % (0x866613CD.toInt() xor SlotStore.current())
        return when (packedKey) {
            1 -> CharIntItem(args[0] as Char, args[1] as Char, args[2] as Int)
            else -> null
        }
    }

    fun dispatch(index: Int, vararg args: Any?): Any? = dispatchInternal(index, *args)
}
