/*
 * getKey returns one fixed Int, and any arguments are ignored.
 */
package app.ui

class ShortKeySource {
    companion object {
        @JvmStatic fun getKey(vararg a: Any?): Int = -2040133058
    }
}
