/*
 * Wraps a single-argument handler as a value sink. Delivery, equality, hashing and the wrapped
 * lookup all go through handle, which picks a branch from the operation code reduced modulo a
 * value derived from SlotStore.key().
 */
package app.ui

class DelegatingJobWrapper(
    val handler: SingleArgFunction<Any?, Unit>
) : ValueSink2<Any?>, Comparable2<Marker25<*>> {
    override fun accept(value: Any?) {
        handle(251745, value)
    }

    override fun equals(other: Any?): Boolean {
        return handle(213218, other) as Boolean
    }

    override fun hashCode(): Int {
        return handle(87534) as Int
    }

    override fun dispatch(code: Int, vararg args: Any?): Any? {
        return handle(code, *args)
    }

    // Routes equality, hashing, delivery and delegate lookup by operation code.
    private fun handle(
        op: Int,
        vararg args: Any?,
    ): Any? = when (op % (0x866613cd.toInt() xor SlotStore.key())) {
        642 -> {
            val other = args[0]
            // The result is true only for another object that is both a sink and a comparable and
            // whose wrapped value is equal.
            other is ValueSink2<*> && other is Comparable2<*> && wrapped == other.wrapped
        }

        1175 -> wrapped.hashCode()
        5954 -> {
            val value = args[0]
            // Delivery passes the value straight to the handler and then yields null.
            handler.invoke(value)
            null
        }

        5988 -> handler
        else -> null
    }

    override val wrapped: Marker25<*>
        get() = handle(358067) as Marker25<*>
}
