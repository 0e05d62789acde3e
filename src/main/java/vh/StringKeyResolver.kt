/*
 * resolve returns its first String argument, or an empty string if none.
 */
package vh

class StringKeyResolver {
    companion object {
        @JvmStatic fun resolve(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
