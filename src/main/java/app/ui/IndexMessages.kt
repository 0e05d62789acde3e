package app.ui

class IndexMessages {
    companion object {
        @JvmStatic fun builder(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun build(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
