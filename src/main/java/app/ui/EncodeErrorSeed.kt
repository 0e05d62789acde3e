/*
 * seed returns a fixed integer and ignores everything it is passed.
 */
package app.ui

class EncodeErrorSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
