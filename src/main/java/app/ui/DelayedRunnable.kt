package app.ui

import com.weltatro.bus.application.BankIDApplication

/** A job the application hands to its executor; job 17 starts the core library once the application is created. */
class DelayedRunnable(private val application: BankIDApplication, private val job: Int) : Runnable {
    override fun run() {
        if (job == 17) BankIDApplication.startNativeLib(application)
    }
}
