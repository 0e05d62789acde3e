package app.ui

object HashHelper {
    // Selects the operation from the selector reduced by a runtime key.
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor DecodeSeed.value())) {
            1 -> {
                val value = args[0]
                value?.hashCode() ?: 0
            }
            else -> null
        }
    }

    fun hashOf(value: Any?): Int {
        return dispatch(411867, value) as Int
    }
}
