/*
 * Provides one shared action that accepts a scope and does nothing.
 */
package app.ui

object NoOpAction2 : (ActionScope) -> Unit {
    override fun invoke(scope: ActionScope) {}
}
