/*
 * Reaches the shared unbounded WildcardTypeImpl through keyed dispatch. emptyUnbounded sends its
 * fixed key through handle to WildcardTypeImpl.unbounded.
 */
package app.ui

class TypeHolder() {

    // Resolves the member selected by the key.
    private fun handle(i: Int, vararg os: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.value())) {
            1 -> return WildcardTypeImpl.unbounded()
        }
        // Any other remainder gives null, and the cast in emptyUnbounded then throws.
        return null
    }


    fun emptyUnbounded(): WildcardTypeImpl {
        return handle(66431) as WildcardTypeImpl
    }


    fun dispatch(i: Int, vararg os: Any?): Any? {
        return handle(i, *os)
    }

}
