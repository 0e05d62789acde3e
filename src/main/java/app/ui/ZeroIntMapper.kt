/*
 * Function object that returns 0 for every Int it receives.
 */
package app.ui

object ZeroIntMapper : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return 0
    }
}
