package app.ui

class MaskSeed {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmField val seed: Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
