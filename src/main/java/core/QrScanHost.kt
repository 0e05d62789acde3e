package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.weltatro.bus.application.BankIDActivity
import vh.CameraController
import java.util.Collections
import java.util.WeakHashMap

/**
 * The scan screen as its scanner, fragment and process see it: scanned texts come in through
 * [showMessage], scanner failures through [onScanFailed]; the screen opens the next screen with
 * [navigateTo] or [startForResult], by class or by class name.
 */
interface QrScanHost : CameraController {

    /** Takes a scanned text (null: the scanner stopped). */
    fun showMessage(message: String?)

    fun onScanFailed(error: ScanError)

    fun storeResultCode(code: Int)

    fun storedResultCode(): Int

    val session: Session get() = Session

    var activeTicketId: Int
        get() = Session.activeTicketId
        set(value) {
            Session.activeTicketId = value
        }

    fun fragmentHelper(): FragmentHelper = FragmentHelper(this as FragmentActivity)

    fun vibrate(millis: Long) {
        val vibrator = (this as Activity).getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** The screen follows a configuration change in place (its manifest entry takes the changes). */
    fun applyConfiguration(newConfig: Configuration) {
        (this as Activity).resources.configuration.setTo(newConfig)
    }

    /** True once the screen opened another screen of its flow; it then stays when it stops. */
    fun isChangingScreen(): Boolean = this in CHANGING

    /** Keeps the native [message]'s error code and shows the error dialog when [show]. */
    fun handleError(message: Message, show: Boolean) {
        (this as BankIDActivity).lastErrorCode = message.arg1
        if (show && this is DialogHost) openDialog(ERROR_DIALOG)
    }

    fun navigateTo(screen: Class<out Activity>) {
        CHANGING.add(this)
        (this as Activity).startActivity(Intent(this, screen))
    }

    fun navigateTo(className: String) {
        CHANGING.add(this)
        (this as Activity).startActivity(Intent().setClassName(this, className))
    }

    fun startForResult(intent: Intent, requestCode: Int) {
        CHANGING.add(this)
        (this as BankIDActivity).launchForResult(intent, requestCode, null)
    }

    fun flowRequestCode(): Int = FLOW_REQUEST

    /** Closes the flow: the screen started for [requestCode] and this one, with the stored result code. */
    fun closeFlow(requestCode: Int) {
        val activity = this as Activity
        activity.finishActivity(requestCode)
        activity.setResult(storedResultCode())
        activity.finish()
    }

    /** Switches between the back and the front camera. */
    override fun toggleCamera() {
        QrScanner.running?.toggleCamera()
    }

    override fun onActionButtonClicked() {
        showCancelDialogIfHost()
    }

    private fun showCancelDialogIfHost() {
        if (this is DialogHost) showCancelDialog()
    }

    /** Finds the screen's fragments. */
    class FragmentHelper(private val activity: FragmentActivity) {
        fun findFragment(id: Int): Fragment? = activity.supportFragmentManager.findFragmentById(id)
    }

    companion object {
        const val FLOW_REQUEST = 9
        const val ERROR_DIALOG = 162
        private val CHANGING: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    }
}
