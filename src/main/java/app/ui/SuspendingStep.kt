package app.ui

@DeferredNull
interface SuspendingStep : Autofillable {
    fun awaitSuspend(completion: Resumable<in StepResult>): Any?
    fun dispatch(id: Int, vararg args: Any?): Any?
}
