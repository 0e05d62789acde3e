/*
 * seed returns one fixed Int each time, whatever it is passed.
 */
package app.ui

class CharShiftSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
