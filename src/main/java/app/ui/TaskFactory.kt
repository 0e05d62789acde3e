package app.ui

/**
 * Acts as a one-argument function that builds a TaskHandle for each input, with the two step
 * lambdas and a fresh id.
 */
class TaskFactory(
    val first: (Any?) -> StepResult,
    val second: (Any?) -> StepResult,
) : LambdaBase<TaskHandle>(1), (TaskInput) -> TaskHandle {
    override fun invoke(param1: TaskInput): TaskHandle {
        // Each handle takes the next id from the shared sequence.
        val id: Long
        // Reading and incrementing under the lock stops two concurrent calls from getting the same
        // id.
        synchronized(IdSequence.lock) {
            id = IdSequence.nextId
            IdSequence.nextId = IdSequence.nextId + 1L
        }
        return TaskHandle(
            id,
            param1,
            first,
            second,
        )
    }
}
