/*
 * seed returns -2040133058 for any arguments and keeps no state.
 */
package app.ui

class NameSeeds {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
