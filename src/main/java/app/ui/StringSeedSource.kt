/*
 * next returns the same fixed Int on every call.
 */
package app.ui

class StringSeedSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
