package app.ui

class Flags {
    companion object {
        @JvmField val ALTERNATE: Int = -2040133058
        @JvmField val ATTACHED: Int = -2040133058
        @JvmField val DEFAULT: Int = -2040133058
        @JvmField val END: Int = -2040133058
        @JvmField val FIRED: Int = -2040133058
        @JvmField val NOT_READY: Int = -2040133058
        @JvmField val READY: Int = -2040133058
        @JvmField val START: Int = -2040133058
        @JvmField val UNCHANGED: Int = -2040133058
        @JvmField val UNKNOWN: Int = -2040133058
        @JvmStatic fun addCode(vararg a: Any?): Int = -2040133058
        @JvmStatic fun alignment(vararg a: Any?): Int = -2040133058
        @JvmStatic fun bind(vararg a: Any?): Int = -2040133058
        @JvmStatic fun defaultConfig(vararg a: Any?): Int = -2040133058
        @JvmField val default: Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun of(c: Int): Flags = Flags()
        @JvmStatic fun putResult(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun updateChanged(vararg a: Any?): Int = -2040133058
        @JvmStatic fun update(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
