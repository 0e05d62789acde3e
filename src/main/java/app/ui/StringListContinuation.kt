package app.ui

// True when the node is TextNode.MARK and the span list is not empty.
internal val hasNonEmptyText: suspend (TextNode, List<TextSpan>) -> Boolean = { node, spans ->
    node == TextNode.MARK && spans.isNotEmpty()
}
