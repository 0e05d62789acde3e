package app.ui

internal class EnumLookup {
    fun lookup(code: Int): CodeKind? = dispatch(438439, code) as CodeKind?

    fun invokeById(id: Int, vararg args: Any?): Any? = dispatch(id, *args)

    // Selects the branch by `id % (0x866613CD.toInt() xor SlotStore.tag())`; every other result returns null.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        return when (id % (0x866613CD.toInt() xor SlotStore.tag())) {
            1 -> CodeKind.values().find { it.code() == (args[0] as Int) }
            else -> null
        }
    }
}
