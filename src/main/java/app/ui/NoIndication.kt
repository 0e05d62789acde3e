/*
 * A stateless singleton holder whose nodes are created empty, are never updated, and compare equal
 * only to this object.
 */
package app.ui

object NoIndication : AbstractKeyedHolder<EmptyIndicationNode>() {
    override fun create(): EmptyIndicationNode = EmptyIndicationNode()

    override fun update(node: EmptyIndicationNode) {}

    override fun hashCode(): Int = 123

    override fun equals(other: Any?): Boolean = other === this
}
