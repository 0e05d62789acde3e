package app.ui

import java.util.Arrays

object ObjectHelper {
    fun reset() = Unit

    fun describe(o: Any, name: String?) = buildString {
        append(
            name ?: if (o.javaClass.isAnonymousClass) {
                o.javaClass.name
            } else {
                o.javaClass.simpleName
            }
        )
        append("")
        append(
            TextDecoder.decode(
                "",
                (MaskProvider.mask() xor 0x63b0).toShort(),
                (MaskProvider.mask() xor 0x2ece).toShort()
            ).format(*Arrays.copyOf(arrayOf<Any?>(System.identityHashCode(o)), 1))
        )
    }

    fun javaClassOf(o: Any) = o.javaClass

    /**
     * Runs [block] while holding the monitor of [lock].
     *
     * @param [lock] the object whose monitor will be locked.
     * @param [block] the code to execute while the monitor is held.
     */
    @Deprecated("not expected to be referenced directly as the old version had to be inlined")
    inline fun <R> synchronizedCall(lock: Any, block: () -> R) = synchronized(lock) { block() }
}
