/*
 * key returns a constant integer; nothing is cached or read.
 */
package app.ui

class ConfigCache {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
