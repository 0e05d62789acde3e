package app.ui

class LayoutInfo {
    fun contains(c: Int): Int = c
    companion object {
        @JvmField val Companion: Int = -2040133058
        @JvmField val DEFAULT: Int = -2040133058
        @JvmField val defaultLayout: Int = -2040133058
        @JvmField val empty: Int = -2040133058
        @JvmStatic fun of(c: Int): LayoutInfo = LayoutInfo()
    }
}
