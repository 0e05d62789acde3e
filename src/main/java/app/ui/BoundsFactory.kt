/*
 * Builds a transformed rectangle for a node, or returns null when its layout node is not attached.
 * When the node's coordinator differs from the one found for the given kind, the placeholder
 * position is mapped into the node's coordinates. In that case the rectangle takes the parent's
 * size and bottomRight is ignored. Otherwise both corners pass through unchanged.
 */
package app.ui

fun boundsOf(
    node: OwnerBase,
    originalPlaceholderPosition: IntOffset,
    bottomRight: IntOffset,
    initialOffset: Long,
    finalOffset: Long,
    initialVelocity: FloatArray,
): TransformedRect? {
    val parentCoordinates = LayoutInfo.of(
        node = node,
        type = NodeKind.of(flags = 0b0010),
    )
    val layoutNode = LayoutInfo.nodeOf(node)
    if (!layoutNode.isAttached) {
        return null
    }
    if (layoutNode.coordinator != parentCoordinates) {
        // Example: a placeholder at (10, 20) becomes the local offset (10.0, 20.0) before it is
        // mapped.
        val originalOffset = IntOffset(originalPlaceholderPosition.packedValue)
        val x = originalOffset.x.toFloat()
        val y = originalOffset.y.toFloat()
        val localOffset = Offset(x, y)
        val size = parentCoordinates.layoutCoordinates.size
        // Maps the position into the node's own coordinate space
        val position = layoutNode.coordinator.layoutCoordinates
            .localPositionOf(parentCoordinates, localOffset)
            .round()
        return TransformedRect(
            position,
            IntOffset(position.x + size.width, position.y + size.height),
            initialOffset,
            finalOffset,
            initialVelocity,
            node,
        )
    }
    return TransformedRect(
        originalPlaceholderPosition,
        bottomRight,
        initialOffset,
        finalOffset,
        initialVelocity,
        node,
    )
}
