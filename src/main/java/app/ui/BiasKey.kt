/*
 * value returns one fixed Int on every call, whatever arguments it gets.
 */
package app.ui

class BiasKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
