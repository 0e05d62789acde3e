/*
 * Runs the QR-scanning screen. If the session holds no pending ScanProcess, the screen finishes at
 * once; otherwise it wires the UI fragment, a main-looper Handler fed by CallbackHandler, and a
 * QrScanner reading from a CameraSource. Decoded text arrives in showMessage, which asks the
 * session's ScanProcess to validate it, shows feedback for rejected codes and submits the rest.
 * Later process events come back through callbacks that store a request object in the session and
 * open the next screen. showMessage(null), the dialog callbacks and onStop clear the scanner,
 * session.scanProcess and session.currentAlert, so a scan does not outlive the screen.
 */
package com.weltatro.bus.activities.qr

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.weltatro.bus.R
import com.weltatro.bus.activities.activation.ActivationActivity
import com.weltatro.bus.activities.activation.SecurityCodeActivity
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.bus.activities.transfer.ActivationFromOldVersionActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.ScanQrCodeUiFragment
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.UiMessageQueue
import core.ActivationRequest
import core.ActivityUtil
import core.CallbackHandler
import core.CameraError
import core.CameraListener
import core.CameraSource
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.Account
import app.ui.ActivationCoroutine
import app.ui.CameraActivityRouter
import app.ui.CoroutineLauncher
import com.weltatro.bus.application.BankIDApplication
import app.ui.CodePointReader
import core.ConfirmationRequest
import core.DialogBuilder
import core.DialogButtons
import core.DialogHost
import core.ErrorReporter
import app.ui.ExtraKeySeed
import core.FlowEvent
import core.FlowTracker
import app.ui.GlyphMapper
import core.IdCardVerification
import core.IdentityTransferRequest
import core.IdentityVerifyCodeRequest
import core.LocationPermissions
import core.ManagedScreen
import core.MrtdIssuance
import core.MrtdVerification
import app.ui.MrtdSession
import app.ui.StringIndexMap
import shared.ActivityState
import core.ProcessUiListener
import core.QrScanHost
import core.QrScanner
import core.ReportEvent
import core.ScanError
import core.ScanFeedback
import core.ScanProcess
import core.ScanQrCodeModel
import core.ScanTimeoutTask
import core.SecurityCodeRequest
import core.SessionProperties
import core.SessionTicket
import core.ViewModelFactory

@ManagedScreen
class ScanQrCodeActivity : BankIDActivity(), QrScanHost, ProcessUiListener, DialogHost {

    /**
     * Assigned only on the onCreate path that finds a scan process.
     */
    lateinit var uiFragment: ScanQrCodeUiFragment

    /**
     * Runs on the main looper; it receives UiMessageQueue messages between onResume and onPause
     * and also schedules scanTimeoutTask.
     */
    lateinit var uiHandler: Handler

    /**
     * Null means no live scanner: initScanner builds one only when this is null, and most exits
     * from the scan set it back to null.
     */
    @JvmField
    var scanner: QrScanner? = null

    /**
     * Set to 1 on each onResume through storeResultCode and read back by storedResultCode.
     */
    @JvmField
    var resultCode = 0

    /**
     * Copied from the scan process in onCreate so the positive dialog callbacks can finish this
     * flow in FlowTracker.
     */
    @JvmField
    var flowId = ScanProcess.NO_FLOW

    private val viewModel: ScanQrCodeModel by lazy(ViewModelFactory(this))

    /**
     * Removed before each repost in showMessage, so at most one timeout is pending.
     */
    @JvmField
    val scanTimeoutTask: Runnable = ScanTimeoutTask(this)

    @JvmField
    val cameraListener = CameraListener(this)

    /** The application's account: it holds the step that routes an activation on (ActivationCoroutine cancels it). */
    var account: Account? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        account = (application as? BankIDApplication)?.account

        val processHandler = session.scanProcess
        if (processHandler != null) {
            flowId = processHandler.flowId
            setContentView(R.layout.scan_qr_code_activity)
            val fragment = fragmentHelper().findFragment(R.id.scan_qr_code_fragment)
            uiFragment = fragment as ScanQrCodeUiFragment
            // Retaining the fragment keeps the camera preview view across configuration changes.
            fragment.retainInstance = true
            uiFragment.attach(this)
            val callback = CallbackHandler(this, this, this)
            uiHandler = Handler(Looper.getMainLooper(), callback)
            setTitle(viewModel.title)
            ActivityUtil.bind(this)
            // Runs last because the camera source needs uiFragment and its previewView.
            initScanner()
            return
        }
        finish()
    }

    override fun onBackPressed() {
        closeFlow(flowRequestCode())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfiguration(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // The result code is reset before the queue is attached, so messages delivered to
        // uiHandler see the reset value.
        storeResultCode(1)
        UiMessageQueue.getInstance().attach(this, uiHandler)
    }

    private fun initScanner() {
        // The preview is shown on every call, but the scanner and camera are created only once.
        uiFragment.showCameraPreview()
        if (scanner == null) {
            val camera = CameraSource(applicationContext, uiFragment, uiFragment.previewView)
            val newScanner = QrScanner(camera, cameraListener)
            newScanner.start()
            scanner = newScanner
        }
    }

    /**
     * Null ends the scan and drops the scanner; a non-null message is a decoded code. The
     * vibration and report happen only when no feedback is already on screen, so repeated reads
     * during feedback stay silent.
     */
    override fun showMessage(message: String?) {
        if (scanner != null && message != null) {
            if (!viewModel.isShowingFeedback) {
                vibrate(DELAY_SHORT_MS)
                ErrorReporter.report(ReportEvent.QR_CODE_SCANNED)
            }
            val processHandler = session.scanProcess
            val result = if (processHandler != null) {
                processHandler.validateCode(message)
            } else {
                ScanProcess.NO_PROCESS
            }
            if (result != ScanProcess.CODE_ACCEPTED) {
                // For example, CODE_OUTDATED maps to OUTDATED feedback, while NO_PROCESS and any
                // other unlisted result map to INVALID.
                val feedback = when (result) {
                    ScanProcess.CODE_UNSUPPORTED -> ScanFeedback.UNSUPPORTED
                    ScanProcess.CODE_OUTDATED -> ScanFeedback.OUTDATED
                    else -> ScanFeedback.INVALID
                }
                uiHandler.removeCallbacks(scanTimeoutTask)
                viewModel.showFeedback(feedback)
                // The feedback timeout restarts at 700 ms for each rejected code.
                uiHandler.postDelayed(scanTimeoutTask, DELAY_LONG_MS)
                // Returning here keeps session.scanProcess so the next code can still be
                // validated; otherwise control goes on to the submit step.
                if (viewModel.isShowingFeedback) {
                    return
                }
            }
        }
        if (message == null) {
            scanner = null
        } else {
            session.scanProcess?.submitCode(message)
        }
        // Clearing the process means a second code cannot be submitted to the same process.
        session.scanProcess = null
    }

    override fun onPause() {
        UiMessageQueue.getInstance().pause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        // Ends any running scan before the dialog cleanup below.
        showMessage(null)
        val alert = session.currentAlert
        // The current alert's dialog is looked up by its hashCode, matching the tag that
        // showCancelDialog sets.
        if (alert != null && isDialogShowing(alert.hashCode())) {
            session.currentAlert = null
            dismissDialogs()
        }
        // The screen does not stay alive in the background unless it is already finishing or
        // moving to another screen.
        if (!isFinishing && !isChangingScreen()) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        ErrorReporter.report(ReportEvent.SCAN_SCREEN_STARTED)
    }

    override fun createDialog(id: Int): DialogBuilder {
        val dialog = super<DialogHost>.createDialog(id)
        // Only ids 162 and 164 get a report event; all other ids are returned as built by
        // DialogHost.
        if (id == 162) {
            dialog.trackAs(ReportEvent.ERROR_DIALOG)
        }
        if (id == 164) {
            dialog.trackAs(ReportEvent.WARNING_DIALOG)
        }
        return dialog
    }

    override fun onIdCardVerified(message: Message) {
        scanner = null
        session.idCardVerification = IdCardVerification(message)
        navigateTo(ID_CARD_VERIFIED_ACTIVITY)
    }

    override fun onProcessIdle() {
    }

    override fun onProcessError(message: Message) {
        handleError(message, true)
        finish()
    }

    override fun onProcessCancelled() {
        session.scanProcess?.cancel()
        showMessage(null)
        session.scanProcess = null
    }

    override fun onDialogPositive(id: Int) {
        when (id) {
            108, 133, 146, 154, 164, 171, 172 -> {
                FlowTracker.instance().finish(flowId)
                session.currentAlert = null
            }
            // These ids set result 429 and leave through onBackPressed, which closes the flow.
            128, 139, 140, 141, 143, 162, 175 -> {
                setResult(429)
                session.currentAlert = null
                onBackPressed()
            }
            // Accepting the pending confirmation consumes it, so a later dialog 132 cannot accept
            // it twice.
            132 -> {
                session.confirmation?.accept()
                session.confirmation = null
            }
            147 -> {
                session.currentAlert = null
                onBackPressed()
            }
            else -> super.onDialogPositive(id)
        }
    }

    override fun onMrtdVerification(message: Message) {
        session.mrtdVerification = MrtdVerification(message)
        session.setMrtdSession(MrtdSession(message))
        ErrorReporter.report(ReportEvent.MRTD_STARTED)
        ErrorReporter.reportWithSession(FlowEvent.MRTD, SessionProperties.of(session))
        navigateTo(MrtdIntroductionActivity::class.java)
    }

    override fun onIdentityVerifyCode(message: Message) {
        scanner = null
        val request = IdentityVerifyCodeRequest(message)
        session.identityVerifyCode = request
        // Location counts as available only when the permission is granted and location services
        // are on.
        val locationAvailable =
            LocationPermissions().isGranted(this) && GeolocationListener.isLocationEnabled(this)
        // For example, if the request requires location but the permission is denied, the
        // no-location screen opens instead of the code screen.
        navigateTo(
            if (request.requiresLocation() && !locationAvailable) NO_LOCATION_PERMISSION_ACTIVITY
            else RECEIVE_IDENTITY_VERIFY_CODE_ACTIVITY
        )
    }

    override fun onResumeScanning() {
        scanner?.resumeScanning()
    }

    override fun onSecurityCode(message: Message) {
        session.securityCode = SecurityCodeRequest(message)
        navigateTo(SecurityCodeActivity::class.java)
    }

    override fun storeResultCode(code: Int) {
        resultCode = code
    }

    override fun startActivationFromOldVersion(fromOldVersion: Boolean) {
        val intent = Intent(this, ActivationFromOldVersionActivity::class.java)
        // The shift is ExtraKeySeed's value xor a constant, truncated to Short.
        val shift = (ExtraKeySeed.value() xor 0x1e0f).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            // Each output character is the mapper's offset for the input code point plus the shift
            // plus its position, mapped back through the same mapper.
            chars[length] = mapper.fromOffset(shift + length + mapper.toOffset(codePoint))
            length++
        }
        // The rebuilt string is the key of the boolean extra read by
        // ActivationFromOldVersionActivity.
        intent.putExtra(String(chars, 0, length), fromOldVersion)
        startForResult(intent, flowRequestCode())
    }

    override fun onDialogNegative(id: Int) {
        when (id) {
            132 -> {
                session.confirmation?.decline()
                session.confirmation = null
                // After declining, an ActivationCoroutine is launched in this screen's lifecycle
                // scope before the flow is closed.
                CoroutineLauncher.launch(lifecycleScope, null, null, ActivationCoroutine(this, null), 3, null)
                closeFlow(flowRequestCode())
            }
            // Declining these dialogs ends the scan and leaves the screen.
            133, 146, 154 -> {
                scanner = null
                session.currentAlert = null
                onBackPressed()
            }
            else -> super.onDialogNegative(id)
        }
    }

    override fun showCancelDialog() {
        dismissDialogs()
        val dialog = createDialog(133).buttons(DialogButtons.YES_NO)
        val alert = session.currentAlert
        // Only an alert of type 1 gets the tag, so onStop can find and dismiss its dialog later.
        if (alert != null && alert.type == 1) {
            dialog.tag(alert.hashCode())
        }
        dialog.show(this)
    }

    override fun storedResultCode(): Int = resultCode

    override fun onScanFailed(error: ScanError) {
        scanner = null
        // A camera error first tries the permission explainer; dialog 145 opens only when that
        // screen is not needed.
        if (error is CameraError && openCameraExplainer()) {
            return
        }
        // If no dialog could be opened, the scan ends here.
        if (!openDialog(if (error is CameraError) 145 else 151)) {
            showMessage(null)
        }
    }

    /**
     * Without the camera permission the scan goes on to the screen that [CameraActivityRouter] names for its
     * grants, the camera permission explainer, which continues with the scan once the permission is there.
     */
    private fun openCameraExplainer(): Boolean {
        // Each permission name from the router is paired with its checkSelfPermission result. If
        // the router then names this same screen, no explainer is needed.
        val router = CameraActivityRouter(ActivityState.READY)
        val permissions = router.classNames()
        val target = router.activityFor(StringIndexMap(permissions, permissions.map { ContextCompat.checkSelfPermission(this, it) }))
        if (target == ScanQrCodeActivity::class.java) {
            return false
        }
        // The READY state is cleared before the explainer screen opens.
        stateHolder.clearA(ActivityState.READY)
        navigateTo(Intent(this, target))
        return true
    }

    override fun onScanProcessStarted(message: Message) {
        // Later calls to showMessage validate codes against this process.
        session.scanProcess = ScanProcess(message)
    }

    override fun onActivation(message: Message) {
        session.activation = ActivationRequest(message)
        navigateTo(ActivationActivity::class.java)
    }

    override fun onMrtdIssuance(message: Message) {
        session.mrtdIssuance = MrtdIssuance(message)
        ErrorReporter.reportWithSession(FlowEvent.MRTD, SessionProperties.of(session))
        navigateTo(MrtdIntroductionActivity::class.java)
    }

    override fun onIdentityTransfer(message: Message) {
        scanner = null
        val request = IdentityTransferRequest(message)
        session.identityTransfer = request
        val locationAvailable =
            LocationPermissions().isGranted(this) && GeolocationListener.isLocationEnabled(this)
        navigateTo(
            if (request.requiresLocation() && !locationAvailable) NO_LOCATION_PERMISSION_ACTIVITY
            else TRANSFER_IDENTITY_QR_CODE_ACTIVITY
        )
    }

    override fun onTicket(ticket: SessionTicket) {
        // The ticket's id is recorded before the ticket is consumed.
        activeTicketId = ticket.id
        ticket.consume()
    }

    override fun onConfirmationRequested(message: Message) {
        // Stored before the dialog appears, so the buttons of dialog 132 can accept or decline it.
        session.confirmation = ConfirmationRequest(message)
        showPendingDialog()
    }

    companion object {
        /**
         * Vibration length on a new scan; DELAY_LONG_MS is how long rejection feedback waits
         * before scanTimeoutTask runs.
         */
        const val DELAY_SHORT_MS: Long = 200
        const val DELAY_LONG_MS: Long = 700

        // The screens that a scanned code opens, by name until their classes are in the build.
        const val ID_CARD_VERIFIED_ACTIVITY = "com.weltatro.bus.activities.idcard.IdCardVerifiedActivity"
        const val TRANSFER_IDENTITY_QR_CODE_ACTIVITY = "com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity"
        const val RECEIVE_IDENTITY_VERIFY_CODE_ACTIVITY = "com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity"
        const val NO_LOCATION_PERMISSION_ACTIVITY = "com.weltatro.bus.activities.permission.location.NoLocationPermissionActivity"
    }
}
