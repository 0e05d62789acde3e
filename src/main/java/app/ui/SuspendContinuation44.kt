package app.ui

/**
 * Continuation for [OptionRegistry.resumeWith].
 *
 * Keeps the coroutine state and re-enters [OptionRegistry.resumeWith] with [registry] when resumed.
 *
 * @property registry the [OptionRegistry] that initiated the suspension; re-invoked in [invokeSuspend]
 */
class SuspendContinuation44(@JvmField val registry: OptionRegistry, completion: Continuation2) : ContinuationImpl7(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var state: Any? = null
    @JvmField
    var temp: Any? = null
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return OptionRegistry.resumeWith(registry, this)
    }
}
