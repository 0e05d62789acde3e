/*
 * Node helpers: a check for an inspectable wrapper, a bounds query that yields Unspecified when
 * detached, and disposal of a callback's owner.
 */
package app.ui

internal fun Node.hasNode(): Boolean = NodeLookup.inspectableWrapper(this, ScopedKeys.key()) != null

fun ScopedNode.ComputeRange(
    isRooted: Boolean,
): FloatRange2 {
    if (!modifierScope.isAttached) return FloatRange2.Unspecified
    // Non-rooted requests go through BoundsCache instead of reading rootBounds.
    if (!isRooted) return BoundsCache.getComposeUiRootRect(requireLayoutNode(nodeKind(8)))

    return requireLayoutNode(nodeKind(8)).rootBounds
}

fun consume(
    scope: ConsentCallback,
) {
    scope.ownerOf().dispose()
}
