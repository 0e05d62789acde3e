package app.ui

/**
 * Suspend block that runs [task] on [runner] when invoked.
 */
fun runTaskBlock(runner: TaskRunner, task: Task, flag: Boolean): suspend (Request2) -> Unit = {
    runner.runTask(task, flag)
}
