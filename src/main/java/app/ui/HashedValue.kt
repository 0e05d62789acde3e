/*
 * Pairs a value with its slot and a hash recorded at construction; verifyHash throws
 * IllegalStateException if the value's current hashCode (0 for null) differs.
 */
package app.ui

internal class HashedValue<T>(
    @JvmField val value: T,
    @JvmField val hash: Int,
    slot: Int,
) : SlotValue<T>(slot) {


    fun currentValue(): T = value






    fun verifyHash() { if ((value?.hashCode() ?: 0) != hash) throw IllegalStateException(decodeString("", (PcgRandom.magic() xor 0xFF_FF_B0_16.toInt()).toShort(), (PcgRandom.magic() xor 0xFF_FF_CE_08.toInt()).toShort())) }


    fun hashCodeValue(): Int = hash
}
