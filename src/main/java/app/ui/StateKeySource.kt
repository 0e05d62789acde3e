/*
 * seed, key and nextKey return one constant Int, and nextKey never advances it.
 */
package app.ui

class StateKeySource {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
    }
}
