/*
 * decodeName, decode and resolve each return the first String argument as is. With no String
 * argument, as in resolve(3), they return the empty string.
 */
package app.ui

class NameCodec {
    companion object {
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun resolve(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
