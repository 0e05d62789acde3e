package wz

class StringScrambler {
    companion object {
        @JvmStatic fun scramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
