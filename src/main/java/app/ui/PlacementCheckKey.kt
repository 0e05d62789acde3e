/*
 * seed ignores its arguments and always returns one fixed Int.
 */
package app.ui

class PlacementCheckKey {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
