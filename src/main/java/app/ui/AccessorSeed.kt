/*
 * value returns one fixed Int on every call, whatever arguments it is given.
 */
package app.ui

class AccessorSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
