package app.ui

import kotlin.coroutines.Continuation

internal class StepContinuation3(
    val owner: CombinedFlow3,
    continuation: Continuation<in StepContinuation3>,
) : ContinuationImpl7(continuation as Continuation<kotlin.Any?>) {
    var result: kotlin.Any? = null
    var label: Int = 0
    var spilledValue: kotlin.Any? = null

    override  fun invokeSuspend(
        result: kotlin.Any?,
    ): kotlin.Any? {
        this.result = result
        // The high bit tells collectStep that it is resumed through this continuation.
        label = label or Int.MIN_VALUE
        return owner.collectStep(null, this)
    }
}
