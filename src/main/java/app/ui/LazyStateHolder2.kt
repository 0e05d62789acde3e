/*
 * Routes integer selectors through dispatch, which yields Holder.value() when the remainder is 1
 * and null otherwise.
 */
package app.ui

class LazyStateHolder2() {
    constructor(marker: EmptyHolder32) : this()

    /**
     * The cast to Duration3 throws if dispatch returns null.
     */
    fun duration(): Duration3 = dispatch(172719) as Duration3

    fun call(selector: Int, vararg text: Any?): Any? = dispatch(selector, *text)

    private fun dispatch(selector: Int, vararg text: Any?): Any? = when (selector % (0x866613cd.toInt() xor SlotStore.slot10())) {
        1 -> Holder.value()
        else -> null
    }
}
