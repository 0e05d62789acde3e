package app.ui

// Suspending block that calls into the captured task.
class SuspendAction7(val context: SuspendTask) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(p1: TaskScope) {
    context.delayOnce()
}
}
