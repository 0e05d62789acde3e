package app.ui

class MediaDatabase {
    companion object {
        @JvmStatic fun decodeLegacy(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
