/*
 * Holds a three-argument callback; the companion exposes the constant ZERO.
 */
package app.ui

class FunctionHolder5<P>(val fn: (P, u865u870u1acf?, Int) -> Unit) {
    companion object {
        const val ZERO = 0
    }
}
