/*
 * Coroutine base that accepts only completions running in Defaults2, and routes keyed calls
 * through a seed-dependent dispatch.
 */
package app.ui

abstract class CoroutineBase2(
    completion: Continuation<Any?>?,
) : CoroutineObject(completion) {
    init {
        // A null completion passes; otherwise the context must be the Defaults2 instance itself,
        // compared by identity.
        if (completion != null && completion.context !== Defaults2) {
            throw IllegalArgumentException(KeyTable.decode("", (PcgRandom.nextKey() xor 0xFFFFF361.toInt()).toShort()))
        }
    }

    override val context: CaptureTarget
        get() = dispatch(0x9A447) as CaptureTarget

    override fun dispatchArgs(
        key: Int,
        vararg args: Any?,
    ): Any? = dispatch(key, *args)

    private fun dispatch(
        key: Int,
        vararg args: Any?,
    ): Any? {
        // Remainder 0x31A returns Defaults2; any other remainder goes to the base class with the
        // same arguments.
        val reduced = key % (0x866613CD.toInt() xor SlotStore.seed())
        return when (reduced) {
            0x31A -> Defaults2
            else -> super.dispatchArgs(reduced, *args)
        }
    }
}
