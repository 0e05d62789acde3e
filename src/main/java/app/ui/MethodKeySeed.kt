/*
 * value returns the fixed Int -2040133058, whatever the arguments are.
 */
package app.ui

class MethodKeySeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
