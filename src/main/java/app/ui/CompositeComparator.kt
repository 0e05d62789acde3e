package app.ui

class CompositeComparator {
    fun substring(c: Int): Int = c
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
