/*
 * Sends the lazy-value operations through one static dispatcher. Each public helper passes a fixed
 * selector and its arguments to dispatch, then casts the untyped result back. The divisor for the
 * selector is computed at run time from SlotStore.slot1(), so the branch each selector reaches
 * depends on that value.
 */
package app.ui

open class Deferred2 : DeferredBase() {

    companion object {

        @JvmStatic
        fun <T> of(value: T): LazyValue<T> {
            @Suppress("UNCHECKED_CAST")
            return dispatch(312228, value) as LazyValue<T>
        }

        // Selects the operation from the remainder of the selector.
        @JvmStatic
        fun dispatch(selector: Int, vararg args: Any?): Any? {
            val value: Any?
            when (selector % (0x866613CD.toInt() xor SlotStore.slot1())) {
                6 -> {
                    val source = args[0] as LazyValue<*>
                    @Suppress("UNUSED_VARIABLE")
                    val thisRef = args[1]
                    @Suppress("UNUSED_VARIABLE")
                    val property = args[2] as PropertyRef<*>?
                    value = source.getValue()
                }
                7 -> {
                    val initial = args[0]
                    value = InitializedValue(initial)
                }
                else -> return null
            }
            return value
        }

        /**
         * Has the property-delegate getValue shape; thisRef and property are forwarded but not
         * read.
         */
        @JvmStatic
        fun <T> getValue(source: LazyValue<T>, thisRef: Any?, property: PropertyRef<*>): T {
            @Suppress("UNCHECKED_CAST")
            return dispatch(544732, source, thisRef, property) as T
        }
    }
}
