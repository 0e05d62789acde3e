/*
 * mask() ignores its arguments and always returns one fixed Int.
 */
package app.ui

class SeedEscrow2 {
    companion object {
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
    }
}
