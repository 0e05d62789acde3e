/*
 * decodePair, decodeTwoKeys and decode each return the first String argument as is. Keys passed
 * with it do not alter the result, and having no String gives "".
 */
package app.ui

class SourceDecoder {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
