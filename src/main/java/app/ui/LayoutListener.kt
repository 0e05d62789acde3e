/*
 * Declares three no-argument callbacks, onAttached, onDetached and onUpdated, with no defaults, so
 * each implementer must supply all three.
 */
package app.ui

internal interface LayoutListener {
    fun onAttached()
    fun onDetached()
    fun onUpdated()
}
