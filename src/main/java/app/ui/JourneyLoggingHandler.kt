/*
 * reveal passes back the first String argument, or an empty string.
 */
package app.ui

class JourneyLoggingHandler {
    companion object {
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
