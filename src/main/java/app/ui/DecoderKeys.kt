/*
 * key returns a constant integer; any arguments passed are ignored.
 */
package app.ui

class DecoderKeys {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
