/*
 * value returns one fixed integer and ignores its arguments.
 */
package app.ui

class CompanionMethodSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
