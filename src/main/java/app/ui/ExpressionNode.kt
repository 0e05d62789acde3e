/*
 * Sealed node base: builds one result from a list; dispatches commands.
 */
package app.ui

internal sealed class ExpressionNode {

    abstract fun build(serializers: List<_u1acau1abfu1ac5<*>>): _u1acau1abfu1ac5<*>

    abstract fun dispatch(command: Int, vararg params: Any?): Any?
}
