/*
 * seed yields the constant -2040133058 whatever it is passed.
 */
package app.ui

class KeyRoot {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
