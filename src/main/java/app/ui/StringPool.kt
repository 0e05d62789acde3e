/*
 * All five methods share one body: each returns the first String argument as the same object it
 * was given. A call with no String argument gets an empty string.
 */
package app.ui

class StringPool {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun get(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun getString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun intern(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun resolve(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
