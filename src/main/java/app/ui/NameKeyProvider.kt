/*
 * key returns the fixed Int -2040133058, whatever the arguments are.
 */
package app.ui

class NameKeyProvider {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
