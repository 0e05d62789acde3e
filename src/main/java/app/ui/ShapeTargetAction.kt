/*
 * Callback that sets the node's value on the page state while passing the state's current color,
 * element and symbol back unchanged. It returns true every time.
 */
package app.ui

internal class ShapeTargetAction(
    private val address: PageState
) : LambdaBase(1), SingleArgFunction<TargetNode, Boolean> {
    override fun invoke(node: TargetNode): Boolean { address.set_num(address.getColor(), node.value(), address.element(), address.symbol()); return true }
}
