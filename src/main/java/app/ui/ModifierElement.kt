/*
 * Modifier element that creates a ComposeNode holding an action that takes a ContentTransferable
 * and a continuation. On update, it assigns its action to the existing node instead of creating a
 * new one. Equality and hash code depend only on the action, so two elements with equal actions
 * count as the same.
 */
package app.ui

internal class ModifierElement(
    val action: BinaryFunction2<ContentTransferable, Continuation<in Unit>, Any>
) : AbstractKeyedHolder<ComposeNode>() {

    override fun create(): ComposeNode = ComposeNode(action)

    override fun update(node: ComposeNode) {
        node.action = action
    }

    /**
     * Sets the node's inspector name and records the action as a property under an empty key.
     */
    override fun inspect(node: AnimationTarget) {
        node.setName(
            DecryptHelper.decrypt(
                "",
                (InspectorSeed.value() xor 0xffff80be.toInt()).toShort(),
                (InspectorSeed.value() xor 0xffffcb40.toInt()).toShort()
            )
        )
        node.getInspector().add("", action)
    }

    override fun hashCode(): Int = action.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifierElement = other as? app.ui.ModifierElement ?: return false
        return action == otherModifierElement.action
    }
}
