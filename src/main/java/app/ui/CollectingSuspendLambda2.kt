/*
 * Continuation for IterableCollector.collect: on resume it stores the result, flags label and
 * calls collect again with itself.
 */
package app.ui

class CollectingSuspendLambda2(
    private val self: IterableCollector,
    completion: Continuation2<*>?,
) : ContinuationImpl7(completion) {
    var result: Any? = null
    var savedFirst: Any? = null
    var label: Int = 0
    var savedSecond: Any? = null

    public override fun invokeSuspend(`result`: Any?): Any? {
        this.result = `result`
        // OR with MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        return self.collect(null, this)
    }
}
