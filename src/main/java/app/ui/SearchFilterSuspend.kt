package app.ui

// Keeps the nodes in which any of the searched fields contains the query, then wraps each of them.
val query: suspend (List<TextNode>, String) -> List<DelegatingNode> = { nodes, query ->
	(if (query.isEmpty()) nodes else nodes.filter { n -> n.label().contains(query) || n.description().contains(query) || n.hint().contains(query) || n.tooltip().contains(query, ignoreCase = true) || n.value().contains(query, ignoreCase = true) || getTitle(n).contains(query) || getHint(n).contains(query) || getLabel(n).contains(query) || getText(n).replace('\n', ' ').contains(query) || getRole(n).contains(query) || getState(n).contains(query) || getAction(n).contains(query) }).map { n -> DelegatingNode(n) }
}
