/*
 * Answers every slot, key, seed, mask and counter query with the same fixed negative Int, whatever
 * arguments are given. Each accessor is a stateless companion function, so there is no call order
 * to respect. next, nextInt, nextKey, nextSeed, nextShort, nextSlot and nextValue return equal
 * values on every call. Because all slot functions share one constant, slot0() == slot31() holds.
 */
package app.ui

class SlotStore {
    companion object {
        @JvmStatic fun baseSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun baseValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun base(vararg a: Any?): Int = -2040133058
        /**
         * count is negative like every member here, so 0 until count() is an empty range and a
         * loop bounded by it never runs.
         */
        @JvmStatic fun count(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentHash(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentValue(vararg a: Any?): Int = -2040133058
        /**
         * current returns the same constant as next, since no cursor exists for the two to drift
         * apart.
         */
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        /**
         * dispatchKey, dispatchMask and dispatchSeed return equal values, so any equality check
         * between them is always true.
         */
        @JvmStatic fun dispatchKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun dispatchMask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun dispatchSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun first(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getMask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSalt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSlot1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun initFlag(vararg a: Any?): Int = -2040133058
        @JvmStatic fun keySeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun keyValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        /**
         * mask shares the constant with xorKey and getMask, so x and mask() depends only on x.
         */
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun modulus(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun ofSettings(vararg a: Any?): Int = -2040133058
        /**
         * reset clears nothing because no state exists, and later calls still return the same
         * constant.
         */
        @JvmStatic fun reset(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed5(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun selector(vararg a: Any?): Int = -2040133058
        @JvmStatic fun size(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot0(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot10(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot17(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot18(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot19(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot1(vararg a: Any?): Int = -2040133058
        /**
         * The slot1 field and the slot1() function coexist and hold the same constant. Java
         * callers see a static field and a static varargs method.
         */
        @JvmField val slot1: Int = -2040133058
        @JvmStatic fun slot31(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot4(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot7(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slotA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slotCount(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slotKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slotMask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slotSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slotValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun tag(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
        @JvmStatic fun version(vararg a: Any?): Int = -2040133058
        /**
         * XOR with this value twice restores the input: x xor xorKey() xor xorKey() equals x.
         */
        @JvmStatic fun xorKey(vararg a: Any?): Int = -2040133058
    }
}
