/*
 * get() returns one fixed Int, whatever arguments are passed and however often it is called.
 */
package app.ui

class ScrambleSeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
