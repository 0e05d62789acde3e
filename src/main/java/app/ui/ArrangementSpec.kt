/*
 * Companion holds a fixed Int, and decode returns its first String argument or an empty string
 * when none is passed.
 */
package app.ui

class ArrangementSpec {
    companion object {
        @JvmField val Companion: Int = -2040133058
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
