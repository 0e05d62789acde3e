@file:JvmName("TreeFlattener")

package app.ui

/**
 * Returns, for each child of the provider's root node, either its flipped
 * entries or its regular entries, depending on the root's mode.
 */
fun flatten(provider: LayoutNodeProvider): List<List<IconSource>> {
    val root = (provider as LayoutNodeOwner).rootNode
    val reverse = isFlipped(root)
    val list = root.children
    val result = ArrayList<List<IconSource>>(list.size)
    for (node in list) {
        val filtered = if (reverse) node.flippedEntries else node.entries
        result.add(filtered)
    }
    return result
}

/** Resolves the node's mode; an inherited mode is taken from the parent node. */
fun isFlipped(node: PathNode): Boolean {
    return when (node.mode) {
        Mode7.FLIPPED, Mode7.FLIPPED_ACTIVE -> true
        Mode7.NORMAL, Mode7.NORMAL_ACTIVE -> false
        Mode7.INHERITED -> isFlipped(node.parent ?: throw IllegalArgumentException(CryptoUtils.decodeString("", (SeedSource.value() xor -0x43d8).toShort(), (SeedSource.value() xor -0x74e5).toShort())))
    }
}
