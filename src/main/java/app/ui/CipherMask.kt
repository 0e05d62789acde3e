/*
 * Both key and value ignore their arguments and return one shared constant.
 */
package app.ui

class CipherMask {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
