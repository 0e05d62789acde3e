/*
 * Continuation for FlowOps2.collectFrom: on resumption it stores the result, sets the sign bit of
 * label and calls collectFrom again with itself.
 */
package app.ui

@Suppress("RemoveRedundantQualifierName", "RemoveExplicitTypeArguments")
class ProducerSuspendLambda<T>(
    completion: Continuation2<in ProducerSuspendLambda<*>>?,
) : ContinuationImpl7(completion) {
    var result:Any? = null
    var outcome: Any? = null
    var label = 0

    var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowOps2.collectFrom(null, null, this)
    }
}
