/*
 * An AtomicInteger whose Number conversions all read the current value, and whose narrowing
 * conversions truncate through toInt.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger

class AtomicIntegerNumber(
    value: Int
) : AtomicInteger(value) {

    /**
     * For example, 70000 becomes 4464, because only the low 16 bits are kept.
     */
    override fun toShort() =
        toInt().toShort()
    override fun toByte() =
        toInt().toByte()
    override fun toLong() = super.toLong()
    override fun toInt() = super.toInt()
    override fun toFloat() = super.toFloat()
    override fun toDouble() = super.toDouble()

    fun addAndGetValue(delta: Int): Int = addAndGet(delta)
}
