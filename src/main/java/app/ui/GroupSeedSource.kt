/*
 * seed returns the fixed Int -2040133058 regardless of arguments.
 */
package app.ui

class GroupSeedSource {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
