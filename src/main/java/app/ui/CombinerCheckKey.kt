/*
 * seed returns one fixed integer and ignores all of its arguments.
 */
package app.ui

class CombinerCheckKey {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
