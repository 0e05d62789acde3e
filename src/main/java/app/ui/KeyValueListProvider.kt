package app.ui

internal class KeyValueListProvider : ProviderBase {
    // Selects the result by the code taken modulo a key derived at runtime.
    private fun dispatchImpl(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
        3749 -> KeyValueList.EMPTY
        3832 -> KeyValueList.EMPTY
        else -> null
    }

    override fun provideEmpty(): KeyValueList = dispatchImpl(322613) as KeyValueList
    override fun provideDefault(): KeyValueList = dispatchImpl(249623) as KeyValueList
    override fun dispatch(i: Int, vararg args: Any?): Any? = dispatchImpl(i, *args)
}
