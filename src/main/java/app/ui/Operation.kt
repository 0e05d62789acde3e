package app.ui

import com.weltatro.bus.application.BankIDActivity

/** The camera flow that the document-type help's continue button asks the camera permission for: the MRZ capture. */
enum class Operation(private val target: String) : ActivityConfig {
    DEFAULT("com.weltatro.bus.activities.emrtd.MrtdOcrActivity");

    /** The MRZ capture screen, by name until it is in the build. */
    override fun activityClass(): Class<out BankIDActivity> = Class.forName(target).asSubclass(BankIDActivity::class.java)
}
