/*
 * Float holder where NaN means unset, both initially and after reset.
 */
package app.ui

class OptionalFloat {
    var value: Float = Float.NaN

    fun reset() {
        this.value = Float.NaN
    }
}
