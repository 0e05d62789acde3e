package app.ui

class NamedToken(
    val name: String,
) {
    override fun toString(): String = invoke(62140) as String

    private fun invoke(i: Int, vararg args: Any?): Any? =
        when (i % (0x866613cd.toInt() xor DecodeMask.get())) {
            1 -> args[0].takeIf { it !== this }
            2353 -> {
                val shift = DecodeShift.get()
                StringOutlines.appendAndBuild(
                    StringBuilder(
                        TokenPrefixDecoder.decode(
                            "6",
                            (((-2486).inv() and shift) or (shift.inv() and 0x9b5.inv())).toShort()
                        )
                    ),
                    name,
                    '>'
                )
            }
            else -> null
        }

    fun <T> castInvoke(o: Any?): T {
        @Suppress("UNCHECKED_CAST")
        return invoke(192648, o) as T
    }

    fun dispatch(i: Int, vararg args: Any?): Any? = invoke(i, *args)
}
