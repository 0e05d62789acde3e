package app.ui

class MaskSource {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun maskKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextMask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun sourceKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun state(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
