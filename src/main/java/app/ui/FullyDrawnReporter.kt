/*
 * Callback that, when invoked, asks the held ComponentActivity to report to the system that it is
 * fully drawn.
 */
package app.ui

import androidx.activity.ComponentActivity

class FullyDrawnReporter(val activity: ComponentActivity) : ValueProducer<Unit> {

    override fun invoke() {
        reportFullyDrawn()
    }

    fun reportFullyDrawn() {
        activity.reportFullyDrawn()
    }
}
