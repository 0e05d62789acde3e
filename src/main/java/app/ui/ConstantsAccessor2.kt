/*
 * Instance wrapper that returns the two values from DashEffect's accessors.
 */
package app.ui

internal class ConstantsAccessor2 {

    fun getFirstValue(): Int {
        return DashEffect.firstValue()
    }

    fun getSecondValue(): Int {
        return DashEffect.secondValue()
    }
}
