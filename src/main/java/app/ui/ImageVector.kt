package app.ui

class ImageVector {
    fun addPath(c: Int, vararg a: Any?): Int = c
    companion object {
        @JvmStatic fun Builder(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val Builder: Int = -2040133058
        @JvmField val Companion: Int = -2040133058
    }
}
