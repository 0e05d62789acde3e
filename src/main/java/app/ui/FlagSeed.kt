/*
 * Gives the fixed Int -2040133058 through both get and the seed field.
 */
package app.ui

class FlagSeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmField val seed: Int = -2040133058
    }
}
