/*
 * Modifier element whose node is created from, and updated with, a scope provider and an enabled
 * flag. Inspection is handed off to the supplied action.
 */
package app.ui

internal class ScopedModifierElement(
    val scope: ScopeProvider,
    val enabled: Boolean,
    val action: SingleArgFunction<AnimationTarget, Unit>
) : AbstractKeyedHolder<ScopedNode>() {
    override fun create(): ScopedNode = ScopedNode(scope, enabled)

    override fun update(node: ScopedNode) {
        node.setScope(scope)
        node.setEnabled(enabled)
    }

    override fun inspect(node: AnimationTarget) {
        action.invoke(node)
    }

    /**
     * The action is left out of hashing and equality, so elements that differ only in inspection
     * action compare equal.
     */
    override fun hashCode(): Int {
        var result = scope.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? app.ui.ScopedModifierElement ?: return false
        // Scopes compare by identity, not by equals.
        return scope === otherElement.scope && enabled == otherElement.enabled
    }
}
