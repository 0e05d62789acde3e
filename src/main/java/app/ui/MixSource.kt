/*
 * mixKey, next, seed and value each return -2040133058, and no argument affects the result.
 */
package app.ui

class MixSource {
    companion object {
        @JvmStatic fun mixKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
