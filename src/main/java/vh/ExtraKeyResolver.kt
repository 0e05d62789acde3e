/*
 * resolveExtra returns its first String argument, or an empty string if none.
 */
package vh

class ExtraKeyResolver {
    companion object {
        @JvmStatic fun resolveExtra(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
