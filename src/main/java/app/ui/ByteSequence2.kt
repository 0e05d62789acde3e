/*
 * Exposes a byte array as a sequence of Bytes, with every call routed through one id-based
 * dispatcher that returns an iterator only for one remainder.
 */
package app.ui

class ByteSequence2(val bytes: ByteArray) : ByteCodec<Byte> {
    // routes calls by id; only the iterator id is handled
    private fun route(id: Int, vararg args: Any?): Any? {
        // The id is reduced modulo a key-derived value, so only ids leaving remainder 1327 reach
        // the iterator; any other id returns null.
        when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
            1327 -> return ElementarySchedule.iterate(bytes)
            else -> return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Byte> = route(313548) as Iterator<Byte>

    override fun dispatch(id: Int, vararg args: Any?): Any? = route(id, *args)
}
