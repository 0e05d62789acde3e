/*
 * Subclasses ByteArrayOutputStream to hand out its protected buf array through dispatch.
 */
package app.ui

import java.io.ByteArrayOutputStream

internal class ExposedByteBuffer(i: Int) : ByteArrayOutputStream(i) {

    /**
     * Only the first size() bytes of the returned array hold written data.
     */
    val bytes get() = dispatch(637729) as ByteArray

    private fun dispatch(
        i: Int,
        vararg os: Any?,
    ): Any? {
        return when ((i) % ((0x866613cd.toInt()) xor (SlotStore.seed()))) {
            1 -> buf
            else -> null
        }
    }

    fun dispatchPublic(
        i: Int,
        vararg os: Any?,
    ): Any? {
        return dispatch(i, *os)
    }
}
