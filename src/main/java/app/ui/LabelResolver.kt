package app.ui

class LabelResolver {
    companion object {
        @JvmStatic fun resolve(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
