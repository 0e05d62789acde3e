/*
 * value returns one fixed Int on every call, whatever arguments it receives.
 */
package app.ui

class CharMaskKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
