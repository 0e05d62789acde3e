package core

class TextUnmasker {
    companion object {
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
