package app.ui

/**
 * Matches an enum entry when its slot masked with [value] equals the entry's own value.
 */
class FlagMatcher(val value: Int) : (Enum<*>) -> Boolean {
    // Member codes are reduced modulo a runtime key before a branch is chosen.
    private fun dispatch(code: Int, vararg args: Any?): Any? = when (code % (0x866613cd.toInt() xor DispatchKey.value())) {
        1225   -> matches(args[0] as Enum<*>)
        1 -> {
            val e = args[0] as Enum<*>
            val flag = e as EnumValue
            -1 - (-1 - value or -1 - flag.slot()) == flag.getValue()
        }
        else   -> null
    }

    @Suppress("UNCHECKED_CAST")
    fun matches(variant: Enum<*>): Boolean = dispatch(338794, variant) as Boolean

    @Suppress("UNCHECKED_CAST")
    override fun invoke(variant: Enum<*>): Boolean = dispatch(393162, variant) as Boolean

    fun dispatchCall(code: Int, vararg args: Any?): Any? = dispatch(code, *args)
}
