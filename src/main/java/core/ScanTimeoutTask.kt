package core

import androidx.activity.ComponentActivity

/** Ends the feedback on a refused code: the instructions show again and the scanner looks on. */
class ScanTimeoutTask(private val activity: ComponentActivity) : Runnable {
    override fun run() {
        ViewModelFactory(activity).invoke().clearFeedback()
        (activity as? ProcessUiListener)?.onResumeScanning()
    }
}
