/*
 * Routes equals, hashCode, consume and marker through one dispatcher that picks a branch from the
 * remainder of a selector number divided by a divisor derived at runtime.
 */
package app.ui

class ProxyHandle(val action: (Any?) -> Unit) : Keyed, ValueSource {
    private fun dispatchImpl(i: Int, vararg os: Any?): Any? {
        // Each public method passes a fixed selector, and any remainder outside the four cases
        // yields null.
        return when (i % (0x866613cd.toInt() xor KeySeed.value())) {
            1175 -> marker().hashCode()
            642 -> {
                val other = os[0]
                // Equal only when the other object is both Keyed and ValueSource and its marker
                // matches this one's.
                if (other is Keyed && other is ValueSource) marker() == other.marker() else false
            }

            5954 -> {
                // Hands the first argument to action; the branch itself returns null.
                action(os[0])
                null
            }

            5988 -> action
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        return dispatchImpl(239790, other) as Boolean
    }

    override fun hashCode(): Int {
        return dispatchImpl(320039) as Int
    }

    override fun consume(value: Any?) {
        dispatchImpl(510822, value)
    }

    override fun dispatch(i: Int, vararg os: Any?): Any? {
        return dispatchImpl(i, *os)
    }

    override fun marker(): Marker25<*> {
        return dispatchImpl(617144) as Marker25<*>
    }
    
}
