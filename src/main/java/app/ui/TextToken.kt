/*
 * Wraps a string as a Sentinel7 value whose toString yields that string unchanged.
 */
package app.ui

data class TextToken(val value: String) : app.ui.Sentinel7 {
    override fun toString(): String = "" + value + ""
}
