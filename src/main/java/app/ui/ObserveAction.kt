/*
 * On each event, registers an observer for key and contract, attaches the returned handle to ref,
 * and returns a JobCancelHandler over that ref.
 */
package app.ui

class ObserveAction(
    private val ref: RequiredRef,
    private val source: RippleContext,
    private val key: String,
    private val contract: ActivityResultContract,
    private val handlerHolder: ValueProvider3
) : SingleArgFunction<Event, Callback9> {
    override fun invoke(event: Event): Callback9 {
        // handlerHolder.value is read when each result arrives, so a handler replaced later still
        // receives results.
        val handle: AttachedHandle = source.observe(key, contract) { result: Any? ->
            (handlerHolder.value)(result)
        }
        ref.attach(handle)
        return JobCancelHandler(ref)
    }
}
