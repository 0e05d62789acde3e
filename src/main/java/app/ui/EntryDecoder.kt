/*
 * decode, unmask and unshift share one body: the first String argument comes back untransformed,
 * or an empty string when there is none.
 */
package app.ui

class EntryDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unshift(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
