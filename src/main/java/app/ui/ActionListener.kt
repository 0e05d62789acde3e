/*
 * Callback interface whose single method receives an action as a BoolPredicate.
 */
package app.ui

interface ActionListener {
    fun onAction(action: BoolPredicate)
}
