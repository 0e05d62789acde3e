package app.ui

/**
 * Holds one [SpringSpec2] per entry of [nodes], each built from the two given values and that entry.
 */
internal class PathSegments(
    nodes: ArcPathNode,
    startValue: Float,
    endValue: Float,
) : ItemProvider {
    private val segments: Array<SpringSpec2> =
        Array(nodes.size()) { index ->
            SpringSpec2(startValue, endValue, nodes.valueAt(index))
        }

    override fun itemAt(index: Int): SpringSpec2 = segments[index]
}
