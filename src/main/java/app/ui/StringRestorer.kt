/*
 * decode, restore and restoreWithKeys behave alike: each returns the first String argument
 * untouched, or an empty string when none is passed.
 */
package app.ui

class StringRestorer {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun restoreWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun restore(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
