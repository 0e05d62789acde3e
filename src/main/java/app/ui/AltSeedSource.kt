/*
 * next returns one fixed Int on every call and ignores its arguments.
 */
package app.ui

class AltSeedSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
