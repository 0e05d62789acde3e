/*
 * base returns the fixed Int -2040133058, whatever the arguments are.
 */
package app.ui

class MethodKeys {
    companion object {
        @JvmStatic fun base(vararg a: Any?): Int = -2040133058
    }
}
