package app.ui

internal class MappedIterable(x: IterableSource, y: (Any?) -> Any?) : KeyedIterable2 {
    val value = x
    val `interface` = y

    // All public members route through this switch, keyed by a call id
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        return when (id % (0x866613cd.toInt() xor SeedStore.seed())) {
            2838 -> value.iterator()
            3242 -> `interface`.invoke(args[0])
            else -> null
        }
    }

    override fun keyOf(value: Any?): Any? {
        return dispatch(541325, value)
    }

    override fun iterator(): Iterator<*> {
        return dispatch(487777) as Iterator<*>
    }

    override fun run(command: Int, vararg args: Any?): Any? {
        return dispatch(command, *args)
    }
}
