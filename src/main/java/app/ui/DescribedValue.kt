/*
 * Describes the wrapped NodeInvoker by dispatching on a selector. The single case builds text from
 * a computed prefix, the invoker and a closing parenthesis, and every other remainder yields null.
 */
package app.ui

class DescribedValue(
    private val invoker: NodeInvoker,
) {

    // The selector is resolved against a runtime seed before choosing a case.
    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor SwitchSeed.value())) {
            2353 -> {
                val firstSeed = ShiftSeed.value()
                val firstKey = ((firstSeed or 0xffffe63c.toInt()) and (firstSeed.inv() or (-6596).inv())).toShort()
                val secondSeed = ShiftSeed.value()
                val secondKey = ((secondSeed or 0xffffef47.toInt()) and (secondSeed.inv() or (-4281).inv())).toShort()
                StringBuilder(
                    StringDecoder4.decode("", firstKey, secondKey)
                ).append(invoker).append(')').toString()
            }
            else -> null
        }
    }

    override fun toString(): String {
        // The cast relies on this fixed selector landing on case 2353, the only case that yields a
        // non-null String.
        return dispatch(653367) as String
    }

    /**
     * Forwards the selector and arguments unchanged; the only case never reads args.
     */
    fun call(selector: Int, vararg args: Any?): Any? {
        return dispatch(selector, *args)
    }

}
