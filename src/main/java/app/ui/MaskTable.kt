package app.ui

class MaskTable {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmField val entries = intArrayOf(-2040133058)
        @JvmField val masks = intArrayOf(-2040133058)
        @JvmField val values = intArrayOf(-2040133058)
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
