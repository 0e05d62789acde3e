package common

class CharShifter {
    companion object {
        @JvmStatic fun shift(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
