package app.ui

class LabelSeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
