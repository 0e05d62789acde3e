/*
 * Both decodeHeader and decodeTitle return the first String argument, or an empty string if none.
 */
package vh

class TitleDecoder {
    companion object {
        @JvmStatic fun decodeHeader(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTitle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
