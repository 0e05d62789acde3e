/*
 * Wraps a serializer so that equality and hash depend on it alone. Replacing children ignores them
 * and returns the serializer.
 */
package app.ui

class CacheKeyHolder(
    val keySerializer: TypeSerializer<*>,
) : ExpressionNode(null) {
    override fun equals(other: Any?): Boolean =
        other is CacheKeyHolder && other.keySerializer == keySerializer

    override fun hashCode(): Int = keySerializer.hashCode()

    override fun replaceChildren(children: List<TypeSerializer<*>>): TypeSerializer<*> = keySerializer
}
