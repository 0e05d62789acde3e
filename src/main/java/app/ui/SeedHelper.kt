/*
 * seed() returns one fixed Int for any arguments, on every call.
 */
package app.ui

class SeedHelper {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
