/*
 * Producer that returns whatever the wrapped mapper's createFlowState yields, computed again on
 * each invocation.
 */
package app.ui

class ResultSupplier(val mapper: PointerOffsetMapper) : ValueProducer<ContextualFlowState2> {
    override fun invoke(): ContextualFlowState2 {
        return mapper.createFlowState()
    }
}
