/*
 * An abstract holder of an int value and an array-typed object, with a shared static dispatcher
 * that picks a branch from the mask modulo a value derived from SlotStore.current(). dispatchWith
 * forwards its arguments to dispatch under a fixed mask. The branch for slot 7 rejects a non-null
 * fourth argument, then stores either the supplied value or, when bit 0 of the flag argument is
 * set, a value derived from the holder's current one.
 */
package app.ui

abstract class ArrayHolder<Array : Any> {
    abstract fun fetchArray(): Array?

    abstract fun setValue(value: Int)

    abstract fun readValue(): Int

    companion object {
        fun dispatchWith(holder: ArrayHolder<*>, seed: Int, path: Int, value: Any?) {
            dispatch(345443, holder, seed, path, value)
        }

        fun dispatch(mask: Int, vararg args: Any?): Any? {
            return when (mask % (0x866613cd.toInt() xor SlotStore.current())) {
                7 -> {
                    val holder = args[0] as ArrayHolder<*>
                    var value = args[1] as Int
                    val defaultMask = args[2] as Int
                    // The fourth argument must be null; otherwise an exception is thrown before
                    // anything is stored.
                    if (args[3] != null) {
                        throw UnsupportedOperationException(
                            ZipEntryVerifier.decryptString(
                                "",
                                (SeededRandom.value() xor 0xffffac13.toInt()).toShort()
                            )
                        )
                    }
                    // Bit 0 of the mask: no value given, use the current one plus one
                    if (-1 - ((-1 - defaultMask) or (-1 - 1)) != 0) {
                        var readValue = holder.readValue()
                        // Since (a and b) + (a or b) equals a + b, a stored 4 becomes 0 + 5 = 5.
                        readValue = (readValue and 1) + (readValue or 1)
                        value = readValue
                    }
                    holder.setValue(value)
                    null
                }

                else -> null
            }
        }
    }

    abstract fun invokeDispatch(mask: Int, vararg args: Any?): Any?
}
