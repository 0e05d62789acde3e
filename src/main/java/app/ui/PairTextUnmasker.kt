/*
 * unmask picks the first String argument; if there is none, it returns an empty string.
 */
package app.ui

class PairTextUnmasker {
    companion object {
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
