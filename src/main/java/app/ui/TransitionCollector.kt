/*
 * Wraps each Request2's context with the fixed spec in a TransitionTarget and passes it to the
 * owner callback.
 */
package app.ui

internal class TransitionCollector(
    val owner: suspend (TransitionTarget<*>) -> Unit,
    val spec: MutableValueHolder,
) : suspend (Request2) -> Unit {
    override suspend operator fun invoke(
        scope: Request2,
    ): kotlin.Unit {
        val keyed = scope.context
        owner(TransitionTarget(spec, keyed))
    }
}
