package app.ui

internal class ToggleHolder(var enabled: Boolean) : ModifierNodeBase(), Renderable {
    private val value: Any = Key

    override fun resolveValue(): Any? {
        return value
    }

    /**
     * Shared key object returned by every instance from [resolveValue].
     */
    companion object Key
}
