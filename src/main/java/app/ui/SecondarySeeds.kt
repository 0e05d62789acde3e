/*
 * seed() ignores its arguments and returns one fixed Int each time.
 */
package app.ui

class SecondarySeeds {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
