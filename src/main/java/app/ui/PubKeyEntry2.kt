/*
 * nextSeed keeps no state, so every call yields the same Int.
 */
package app.ui

class PubKeyEntry2 {
    companion object {
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
    }
}
