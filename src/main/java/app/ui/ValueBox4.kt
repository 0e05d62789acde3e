/*
 * Wraps a BaseConstants value; toString returns just that value's string.
 */
package app.ui

data class ValueBox4(val value: BaseConstants) : TransitionBase2() {
    override fun toString(): String { return "" + value + "" }
}
