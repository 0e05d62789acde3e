package app.ui

/**
 * [Runnable] that invokes a [kotlin.jvm.functions.Function0].
 */
internal class RunnableAction(
    private val action: () -> Unit
) : Runnable {
    override fun run() {
        action.invoke()
    }
}
