package wz

class TextTransform {
    companion object {
        @JvmStatic fun transform(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
