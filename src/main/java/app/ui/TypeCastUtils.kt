/*
 * Looks up or drops an element by key through one selector-based dispatcher, and each public
 * helper passes a fixed selector and casts the result. A plain key matches only when it is the
 * element's own key. A SubKeyHolder key matches when it accepts the element's key and tryCast
 * returns non-null.
 */
package app.ui

object TypeCastUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <E : ElementHolder> elementForKey(element: ElementHolder, key: Holder2<E>): E? =
        dispatch(46502, element, key) as E?

    @JvmStatic
    fun withoutKey(element: ElementHolder, key: Holder2<*>): HashHelper? =
        dispatch(265722, element, key) as HashHelper?

    // The selector is reduced by a runtime salt: remainder 1 looks up the element for a key, remainder 2 removes it.
    @JvmStatic
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        var result: Any?
        when (selector % (0x866613cd.toInt() xor SaltProvider.get())) {
            1 -> {
                val element = args[0] as ElementHolder
                result = element
                val key = args[1] as Holder2<*>
                if (key is SubKeyHolder<*, *>) {
                    // A sub-key that accepts the element's key still gives null when tryCast
                    // fails.
                    result = if (key.isSubKey(element.key)) key.tryCast(element) else null
                } else if (element.key !== key) {
                    result = null
                }
            }

            2 -> {
                val element = args[0] as ElementHolder
                result = element
                val key = args[1] as Holder2<*>
                if (key is SubKeyHolder<*, *>) {
                    if (key.isSubKey(element.key) && key.tryCast(element) != null) {
                        // On a match, EmptyContext replaces the element; otherwise the element
                        // itself is returned.
                        result = EmptyContext.INSTANCE
                    }
                } else if (element.key === key) {
                    result = EmptyContext.INSTANCE
                }
            }

            else -> return null
        }
        return result
    }
}
