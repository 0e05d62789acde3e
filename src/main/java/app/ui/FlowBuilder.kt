package app.ui

/**
 * Creates [FlowTask]s; [launchTask] also hands the task to [taskLauncher].
 */
class FlowBuilder(private val context: ScopedCache2,
                  private val layoutSlotState: LayoutSlotState,
                  private val taskLauncher: TaskLauncher) {

    fun launchTask(from: Int, to: Long, listener: LongCounterCache): CancellableTask {
        val task = FlowTask(this, from, to, listener)
        taskLauncher.launch(task)
        return task
    }

    fun createTask(from: Int, to: Long, listener: LongCounterCache): BoolPredicate {
        return FlowTask(this, from, to, listener)
    }
}
