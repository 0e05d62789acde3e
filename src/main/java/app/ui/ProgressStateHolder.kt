/*
 * Property accessor whose get, getOwner and set all go through one dispatcher, which reduces the
 * call id modulo a key-derived value and passes every result other than three fixed ones to the
 * parent's router.
 */
package app.ui

@KeepClass
open class ProgressStateHolder : AbstractReflectedProperty() {
    // Routes calls by id; the ids handled here are not supported
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        val index = id % (0x866613cd.toInt() xor DispatchKey.value())
        return when (index) {
            5 -> {
                Unsupported.fail()
            }
            704 -> {
                Unsupported.fail()
            }
            2040 -> {
                val value = args[0]
                Unsupported.fail()
            }
            else -> super.route(index, *args)
        }
    }

    override fun get(): Any? {
        return dispatch(80420)
    }

    override fun getOwner(): OwnerContainer {
        return dispatch(265725) as OwnerContainer
    }

    override fun set(value: Any?) {
        dispatch(526837, value)
    }

    /**
     * Routed calls re-enter dispatch, so a negative id, whose Kotlin remainder is negative, always
     * falls through to super.route.
     */
    override fun route(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }
}
