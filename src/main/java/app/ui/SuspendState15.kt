/*
 * Continuation for validateMRTD that holds its saved arguments and state. On resume it stores the
 * result, sets label's sign bit while keeping its low bits, and calls validateMRTD again with
 * itself.
 */
package app.ui

class SuspendState15(
    private val validator: MrtdValidateStep,
    completion: Continuation2<Any?>?
) : ContinuationImpl7(completion) {

    var firstArg: Any? = null
    var secondArg: Any? = null
    var label: Int = 0
    var result: Any? = null
    var thirdArg: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return validator.validateMRTD(null, null, null, this)
    }
}
