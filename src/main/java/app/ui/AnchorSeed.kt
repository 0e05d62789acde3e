/*
 * value gives one fixed Int on every call, whatever it is passed.
 */
package app.ui

class AnchorSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
