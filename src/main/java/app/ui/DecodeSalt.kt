/*
 * get hands back one fixed integer no matter what is passed.
 */
package app.ui

class DecodeSalt {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
