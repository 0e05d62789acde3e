package app.ui

class LabelScrambler {
    companion object {
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
