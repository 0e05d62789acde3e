/*
 * Holds one suspended call's locals in named fields. On resumption it records the result and
 * re-enters the shared trampoline, passing itself.
 */
package app.ui

/**
 * Keeps the state of a suspended call: its result, label and saved locals.
 */
class SuspendContinuation12(completion: Continuation2<in SuspendContinuation12>) :
    ContinuationBase(completion as Continuation2<*>) {
    var savedState: Any? = null

    var stateBits = 0
    var savedFlags = 0
    var result: Any? = null
    var receiver: Any? = null
    var savedOne: Any? = null
    var savedFloat: Float = 0f
    var lastFloat: Float = 0f
    var savedAny: Any? = null
    var savedInt: Int = 0
    var savedCount: Int = 0
    var savedIndex: Int = 0
    var savedScale: Float = 0f

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, marking a resume while the lower bits
        // keep whatever was stored there.
        stateBits = stateBits or Int.MIN_VALUE
        return ContinuationImpl7.trampoline(null, 0, 0, 0, null, this)
    }
}
