/*
 * cached returns the fixed Int -2040133058 for any arguments.
 */
package app.ui

class HasStubSourceForGroup {
    companion object {
        @JvmStatic fun cached(vararg a: Any?): Int = -2040133058
    }
}
