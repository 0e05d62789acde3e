/*
 * next returns the same fixed Int on every call and ignores its arguments.
 */
package app.ui

class AccessorSeedSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
