/*
 * decodeAntiDiff passes through the first String argument, or returns an empty string when there
 * is none.
 */
package app.ui

class DigestCompat {
    companion object {
        @JvmStatic fun decodeAntiDiff(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
