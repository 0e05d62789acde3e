/*
 * Runnable that, when run, forwards its task to owner.postTask.
 */
package app.ui

internal class RunnableTask4(
    val owner: LiveDataHolder,
    val task: Task1
) : Runnable {
    override fun run() {
        owner.postTask(task)
    }
}
