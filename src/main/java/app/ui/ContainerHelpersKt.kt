/*
 * Provides three helpers on a container: one detaches it from the parent holder of its required
 * node, and two reach a ChangeTracker2 frame. containerStateOf yields null at the first missing
 * link in its chain, while containerFrameOf goes through the required node's parent.
 */
package app.ui

fun removeContainer(container: PathElement) {
    val node = PathNode.requireNode(container)
    val holder = node.parentOrNull()
    holder.removeChild(container)
}

fun containerStateOf(container: PathElement): ChangeTracker2? {
    return container.attachedHolder()
        .nodeOrNull()
        ?.ownerOrNull()
        ?.viewOrNull()
        ?.transformOrNull()
        ?.frame()
}

fun containerFrameOf(container: PathElement): ChangeTracker2 {
    val node = PathNode.requireNode(container)
    val holder = node.parentOrNull()
    return holder.frame()
}
