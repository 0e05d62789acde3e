/*
 * key and value each return the same fixed integer, whatever they receive.
 */
package app.ui

class CipherOffset {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
