/*
 * Holds a fixed-capacity BooleanArray and sends every public operation through one numeric
 * dispatcher. Each entry point passes a fixed id to dispatchImpl. dispatchImpl reduces that id
 * modulo a value mixed from SlotStore.seed(), and the remainder picks a branch. The branches
 * append a flag, report an array length, copy the backing array, or hand off to
 * ArrayBuffer.dispatch. Which branch an id reaches therefore depends on the seed at run time.
 */
package app.ui

class BooleanArrayBox(capacity: Int) : ArrayBuffer<BooleanArray>(capacity) {

    /**
     * The appending branch writes here, at the write index kept by the base class through
     * nextIndex and setIndex.
     */
    private val values = BooleanArray(capacity)

    override fun dispatch(listenerId: Int, vararg args: Any?): Any? {
        return dispatchImpl(listenerId, *args)
    }

    fun get(): BooleanArray? {
        return dispatchImpl(132869) as BooleanArray?
    }

    override fun indexOf(element: Any?): Int {
        return dispatchImpl(325510, element) as Int
    }

    fun size(bArr: BooleanArray): Int {
        return dispatchImpl(478304, bArr) as Int
    }

    fun set(element: Boolean) {
        dispatchImpl(411873, element)
    }

    // Every call is routed through a code reduced by a runtime key
    private fun dispatchImpl(listenerId: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // The divisor is recomputed on every call, so a different seed sends the same id to a
        // different branch. Kotlin's remainder takes the sign of listenerId, and a divisor of zero
        // throws ArithmeticException.
        val code = listenerId % (0x866613cd.toInt() xor SlotStore.seed())
        when (code) {
            3 -> {
                result = size(args[0] as BooleanArray)
            }
            7 -> {
                val key = args[0] as Boolean
                val arr = values
                val idx = nextIndex()
                // (idx and 1) + (1 or idx) always equals idx + 1: idx 2 gives 0 + 3 = 3, and idx 3
                // gives 1 + 3 = 4. The index advances before the store, so an idx at or past
                // capacity throws after the counter has moved.
                setIndex((idx and 1) + (1 or idx))
                arr[idx] = key
            }
            8 -> {
                result = (args[0] as BooleanArray).size
            }
            9 -> {
                // The fresh array is sized by the base class's arrayLength(), not by the
                // constructor capacity.
                result = copyOf(values, BooleanArray(arrayLength())) as BooleanArray
            }
            else -> {
                // Unmatched codes reach the base dispatcher as the reduced code, not the original
                // listenerId.
                return super.dispatch(code, *args)
            }
        }
        return result
    }
}
