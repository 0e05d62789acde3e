package app.ui

class MaskStore {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextMask(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun xorKey(vararg a: Any?): Int = -2040133058
    }
}
