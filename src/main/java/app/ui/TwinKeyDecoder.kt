package app.ui

/**
 * decode and unmask return the first String argument, so key arguments never change what comes
 * back.
 */
class TwinKeyDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
