/*
 * Abstract ByteSource that forwards reading, closing and policy lookups to a wrapped delegate.
 * Each overridden method and accessor sends a fixed id through a private handle switch, which
 * reduces the id modulo a value derived from DefaultIds.slot1() to choose a branch: return the
 * delegate, close it, read through it, fetch its policy, or format the class name together with
 * the delegate.
 */
package app.ui

abstract class DelegatingWrapper(@JvmField val delegate: ByteSource) : ByteSource {

    // Routes every operation through an id-based switch
    private fun handle(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        when (id % (0x866613cd.toInt() xor DefaultIds.slot1())) {
            1 -> result = delegate
            2 -> result = delegate
            // Closing yields no value, so handle returns null for this branch.
            469 -> delegate.close()
            // Produces the simple class name followed by the delegate in parentheses, for example
            // Wrapper(source).
            2353 -> result = javaClass.simpleName + "(" + delegate + ")"
            3467 -> result = delegate.policy()
            4711 -> {
                val buffer = args[0] as DataBuffer
                val longValue = args[1] as Long
                result = delegate.read(buffer, longValue)
            }
            else -> return null
        }
        return result
    }

    override fun close() {
        handle(505337)
    }

    override fun toString(): String {
        return handle(341146) as String
    }

    fun delegateValue(): ByteSource? {
        return handle(59789) as ByteSource?
    }

    override fun policy(): SourcePolicy? {
        return handle(235972) as SourcePolicy?
    }

    @Deprecated(level = DeprecationLevel.ERROR, message = "moved to val", replaceWith = ReplaceWith(expression = "delegate", imports = []))
    fun delegateOld(): ByteSource? {
        return handle(146147) as ByteSource?
    }

    override fun read(buffer: DataBuffer, byteCount: Long): Long {
        return handle(416577, buffer, byteCount) as Long
    }

    /**
     * Exposes the handle switch to callers that supply their own id and arguments.
     */
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return handle(id, *args)
    }
}
