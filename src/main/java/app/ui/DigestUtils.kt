/*
 * decode hands back the first String it receives, without transforming it.
 */
package app.ui

class DigestUtils {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
