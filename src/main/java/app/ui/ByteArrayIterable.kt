package app.ui

/**
 * An [Iterable] over the elements of a [ByteArray].
 */
class ByteArrayIterable(
    public val bytes: ByteArray
) : Iterable<Byte> {
    // Member calls are routed through this switch by key.
    private fun dispatch(key: Int, vararg args: Any?): Any? {
        when (key % (0x866613cd.toInt() xor CallKey.value())) {
            1327 -> return bytes.iterator()
            else -> return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Byte> = dispatch(14613) as Iterator<Byte>

    fun invokeByKey(key: Int, vararg args: Any?): Any? {
        return dispatch(key, *args)
    }
}
