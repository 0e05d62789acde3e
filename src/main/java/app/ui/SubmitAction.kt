/*
 * Casts its single argument to Event3 and dispatches it; a null or non-Event3 argument makes the
 * cast throw.
 */
package app.ui

/**
 * Dispatches an event with [ValueKind2.Type3].
 */
object SubmitAction : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        submit(event as Event3)
    }

    fun submit(event: Event3) {
        ComposeDsl.dispatch(event, ValueKind2.Type3)
    }

}
