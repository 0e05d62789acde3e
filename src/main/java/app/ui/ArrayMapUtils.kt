/*
 * Compares a resolver's entries with a map, and walks a coordinator's chain of filters for a kind
 * bit while honoring stop bits.
 */
package app.ui

fun hasSameEntries(
    a: ScatterResolver<ItemResultCodec>?,
    b: Map<ItemResultCodec, Int>,
): Boolean {
    return result(a, b)
}

fun result(a: ScatterResolver<ItemResultCodec>?, b: Map<ItemResultCodec, Int>): Boolean {
    // A null resolver is never equal, not even to an empty map.
    a ?: return false
    // Equal sizes plus each key of a found in b with an equal value means both hold the same
    // entries.
    if (a.size != b.size) return false
    a.forEach { key, value ->
        val otherValue = b[key]
        if (otherValue == null || otherValue != value) {
            return false
        }
    }
    return true
}

fun HoverCoordinator.find(
    type: Int,
    stopType: Int,
): SuccessFilter? {
    return findMatch(type, stopType)
}

fun HoverCoordinator.findMatch(
    type: Int,
    stopType: Int,
): SuccessFilter? {
    val first = node.next ?: return null
    // Nothing further down carries the requested kind.
    if ((first.aggregateKind and type) == 0) return null
    var current: SuccessFilter? = first
    while (current != null) {
        val currentKind = current.kind
        // Stop bits are tested first, so a node with both ends the search: with type 0b01 and stop
        // 0b10, kind 0b11 returns null.
        if ((currentKind and stopType) != 0) return null
        if ((currentKind and type) != 0) return current
        current = current.next
    }
    return null
}
