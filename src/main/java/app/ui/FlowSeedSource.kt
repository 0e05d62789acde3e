/*
 * seed returns the fixed Int -2040133058 for any arguments.
 */
package app.ui

class FlowSeedSource {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
