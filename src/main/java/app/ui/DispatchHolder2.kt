package app.ui

class DispatchHolder2 {
    // Picks the operation from the remainder of the selector against a run-time key.
    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        when (selector % (0x866613cd.toInt() xor SharedKey.value())) {
            1 -> {
                args[0] as Int
                return ""
            }
            else -> return null
        }
    }

    fun stringFor(value: Int): String? = dispatch(577942, value) as String?

    fun dispatchCall(selector: Int, vararg args: Any?): Any? = dispatch(selector, *args)
}
