package support

class ClassNameDecoder {
    companion object {
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
