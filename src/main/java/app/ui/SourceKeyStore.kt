/*
 * nextKey returns one fixed Int, and repeated calls never advance it.
 */
package app.ui

class SourceKeyStore {
    companion object {
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
    }
}
