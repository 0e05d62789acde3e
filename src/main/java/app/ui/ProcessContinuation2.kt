/*
 * Continuation state for owner.signConsent: it stores the resumed result, sets the sign bit of
 * label, and calls signConsent again with itself.
 */
package app.ui

class ProcessContinuation2(
    val owner: ConsentStep2,
    continuation: Continuation2<in ProcessContinuation2>?,
) : ContinuationImpl7(continuation) {
    var data: Any? = null; var local0: Any? = null; var label = 0; var local1: Any? = null
    override fun invokeSuspend(o: Any?): Any? { data = o; label = label or Int.MIN_VALUE; return owner.signConsent(null, null, this) }
}
