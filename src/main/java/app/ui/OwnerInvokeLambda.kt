/*
 * A zero-argument producer that calls mapper.createState() again on each invoke and returns its
 * result.
 */
package app.ui

internal class OwnerInvokeLambda(val mapper: PointerOffsetMapper) : LambdaBase<ContextualFlowState2>(0), ValueProducer<ContextualFlowState2> {
    override fun invoke(): ContextualFlowState2 = mapper.createState()
}
