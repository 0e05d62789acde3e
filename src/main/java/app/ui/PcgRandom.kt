/*
 * Many entry points return one fixed Int and ignore every argument, and two text methods hand back
 * a given string. No state is kept between calls, so call order and repeated calls make no
 * difference: next, nextInt, nextSeed and seed all yield the same number each time, and nothing
 * advances.
 */
package app.ui

class PcgRandom {
    companion object {
        @JvmStatic fun cachedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        /**
         * With vararg input it returns the first String found, for example decodeText(7, null,
         * "ab") gives "ab"; with no String argument the result is empty.
         */
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Kotlin and Java prefer this non-vararg overload when a Short and a String are passed, so
         * the Short is ignored and originString comes back as is.
         */
        @JvmStatic fun decodeText(xi: Short, originString: String): String = originString
        @JvmStatic fun firstSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSeedLong(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getThird(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun magic(vararg a: Any?): Int = -2040133058
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextLong(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedBits(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
