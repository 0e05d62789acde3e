/*
 * getSeed ignores its arguments and always returns one fixed Int.
 */
package app.ui

class PresetsSeeds {
    companion object {
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
    }
}
