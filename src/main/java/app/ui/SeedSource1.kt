/*
 * value() returns one fixed Int, whatever arguments it receives.
 */
package app.ui

class SeedSource1 {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
