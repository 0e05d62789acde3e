package app.ui

class Clock2 {
    companion object {
        @JvmStatic fun isEllipsis(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nanos(vararg a: Any?): Int = -2040133058
        @JvmStatic fun now(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedB(vararg a: Any?): Int = -2040133058
    }
}
