/*
 * nextInt and value both return -2040133058, whatever arguments arrive.
 */
package app.ui

class IndexSeed {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
