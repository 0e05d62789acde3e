/*
 * nextState returns one fixed Int, and no state is stored or advanced.
 */
package app.ui

class SpotColor {
    companion object {
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
    }
}
