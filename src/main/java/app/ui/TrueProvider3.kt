/*
 * Supplier that always answers true and ignores all state.
 */
package app.ui

object TrueProvider3 : () -> Boolean {
    override fun invoke(): Boolean = true
}
