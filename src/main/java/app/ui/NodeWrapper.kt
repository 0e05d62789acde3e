/*
 * Measure policy that passes its attribute set and its own style config to LayoutNodes; the
 * measurables list is not used.
 */
package app.ui

class NodeWrapper(
    val attributes: AttributeSet2
) : MeasurePolicy {
    private val style = StyleConfig()

    override fun measure(scope: ReportFormatter, measurables: List<IconSource>) {
        LayoutNodes.measureNode(
            attributes = attributes,
            scope = scope,
            style = style
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact same class and equal attributes only, so the private style
        // config never affects equality or hashing.
        if (this.javaClass != other?.javaClass) return false
        other as NodeWrapper
        return attributes == other.attributes
    }

    override fun hashCode(): Int {
        return attributes.hashCode()
    }
}
