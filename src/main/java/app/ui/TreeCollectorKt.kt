package app.ui

/**
 * Expand the nodes present beneath a [SelfieOwnerNode], returning a map keyed on
 * [NodeEntry.id].
 */
internal fun SelfieOwnerNode.collectNodes(
    includeSelf: Boolean = false,
    ignoreHidden: Boolean = true,
): Map<Int, NodeEntry> {
    val collected = mutableMapOf<Int, NodeEntry>()
    val start = if (includeSelf) root() else config()
    if (!ignoreHidden || !start.attributes().hidden()) {
        collect(collected, ignoreHidden, start)
    }
    return collected
}

/**
 * Flatten the node tree, returning a list of all discovered nodes in discovery order.
 *
 * @param ignoreHidden      Should we ignore hidden nodes?
 */
internal fun SelfieOwnerNode.collectNodeList(
    includeSelf: Boolean,
    ignoreHidden: Boolean = true,
): List<NodeEntry> = collectNodes(!includeSelf, ignoreHidden).values.toFlatList()

internal fun collect(
    dest: MutableMap<Int, NodeEntry>,
    ignoreHidden: Boolean,
    entry: NodeEntry,
) {
    dest[entry.id()] = entry
    entry.children(ignoreHidden = !ignoreHidden).forEach { child ->
        collect(dest, ignoreHidden, child)
    }
}

/**
 * Flatten the node tree, returning a list of all discovered nodes in discovery order.
 */
@Deprecated("Use a new overload instead", level = DeprecationLevel.HIDDEN)
internal fun SelfieOwnerNode.collectNodeListLegacy(includeSelf: Boolean): List<NodeEntry> = collectNodeList(includeSelf, true)
