package app.ui

/**
 * decodeTwoKeys and decode return the first String argument, ignoring any key values passed beside
 * it.
 */
class TraceDecoder {
    companion object {
        @JvmStatic fun decodeTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
