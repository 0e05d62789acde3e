/*
 * Wraps a Kotlin function so it can be passed wherever a Runnable is expected.
 */
package app.ui

internal class RunnableAdapter2(val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
