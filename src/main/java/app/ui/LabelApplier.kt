package app.ui

/**
 * Applies [Direction.Start] and [label] to the given node.
 */
private class LabelApplier(val label: String) : (Event3) -> Unit {
    override fun invoke(node: Event3) {
        ComposeDsl.setDirection(node, Direction.Start)
        ComposeDsl.setLabel(node, label)
    }
}
