/*
 * Function object that builds a CoroutineContext for each node, combining that node with the fixed
 * sticky flag, density, predicate and focusable flag.
 */
package app.ui

class NodeFactory2(val isSticky: Boolean, private val density: Density, private val predicate: Function1<Node, Boolean>, val isFocusable: Boolean) : Function1<Node, CoroutineContext> {
    override operator fun invoke(node: Node): CoroutineContext {
        return CoroutineContext(this.isSticky, this.density, node, this.predicate, this.isFocusable)
    }
}
