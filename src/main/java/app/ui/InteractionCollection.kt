package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Block that hands every interaction of [node]'s source to an [InteractionCollector]
 * bound to the scope it runs in.
 */
fun collectInteractions(node: InteractionNode): suspend CoroutineScope.() -> Unit = {
    node.interactionSource.interactions.collect(InteractionCollector(node, this))
}
