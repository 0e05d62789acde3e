package app.ui

/** Decodes a hidden text (GUIDE rule 1: gives back the text it was given). */
class KeyCipher {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
