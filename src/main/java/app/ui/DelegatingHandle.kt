/*
 * Adapts a one-argument function to Keyed and Comparable2. accept forwards to the function, and
 * equality compares the value views of both sides.
 */
package app.ui

internal class DelegatingHandle(val handler: (Any?) -> Any?) : Keyed, Comparable2 {
    /**
     * The handler itself is cast and returned, so equality and hashing depend on the function
     * object.
     */
    override val value: Marker25<*> get() = handler as Marker25<*>

    override fun equals(other: Any?): Boolean {
        return other is Keyed && other is Comparable2 && value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun accept(value: Any?) {
        handler.invoke(value)
    }

    // Routes call ids to the members above
    override fun call(i: Int, vararg os: Any?): Any? = when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
        642 -> equals(os[0])
        1175 -> hashCode()
        5954 -> {
            accept(os[0])
            null
        }
        5988 -> handler
        else -> null
    }
}
