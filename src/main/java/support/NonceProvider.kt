/*
 * nonce returns one fixed integer, whatever arguments it is given.
 */
package support

class NonceProvider {
    companion object {
        @JvmStatic fun nonce(vararg a: Any?): Int = -2040133058
    }
}
