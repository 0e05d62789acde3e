/*
 * Runs a camera scan of a travel document's machine-readable zone and passes the scanned data on
 * to an NFC step. A CaptureViewModel holds the capture state and hints. A SyncSession built over
 * the UI fragment's preview view does the scanning and reports through scanCallback. Results are
 * stored in mrtdFlow. startOcr builds the session only when none exists, and onScanResult(null)
 * drops it on stop or rotation, so the next startOcr rebuilds it against the current view.
 */
package com.weltatro.bus.activities.emrtd

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.emrtd.MrtdOcrUiFragment
import app.ui.ActivityDecorator
import app.ui.AnalyticsEvent
import app.ui.CameraPreviewComponent
import app.ui.CaptureState
import app.ui.CaptureViewModel
import app.ui.CharCodec
import app.ui.CodePointReader
import app.ui.DocumentType
import app.ui.EventContextFactory
import app.ui.KeySource
import app.ui.LifecycleCallbacks
import app.ui.MaskSource
import app.ui.MrtdOcrCallback
import app.ui.OcrAnalytics
import app.ui.OcrScanResult
import app.ui.ConfigHolder10 as OcrViewModelFactory
import app.ui.SaltSource
import app.ui.ScanHint
import app.ui.SeedSource
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.ui.StringCipher
import app.ui.StringCodec
import app.ui.StringScrambler
import app.ui.SyncSession
import app.ui.vibrate
import androidx.lifecycle.ViewModelProvider as ViewModelLocator
import java.lang.reflect.InvocationTargetException
import java.util.Objects

/**
 * Sets itself as the OCR UI fragment's lifecycleCallbacks, so the fragment's help, torch, refocus,
 * continue and cancel actions land in the overrides below.
 */
class MrtdOcrActivity : BankIDActivity(), LifecycleCallbacks {

    companion object {
        const val DELAY_LONG_MS = 1200L
        const val DELAY_MEDIUM_MS = 600L
        const val DELAY_SHORT_MS = 50L
        const val DELAY_TINY_MS = 200L
    }

    /**
     * Built in onCreate from mrtdFlow and passed with every analytics log; null before that.
     */
    var eventContext: EventContextFactory? = null
    /**
     * A null value means no session exists; startOcr creates one only in that case.
     */
    var syncSession: SyncSession? = null
    /**
     * Kept so replaceScanner can release the previous result before storing the next one.
     */
    var scanner: OcrScanResult? = null
    /**
     * Bound to the looper of the constructing thread; the !! throws if that thread has none.
     */
    val handler = Handler(Looper.myLooper()!!)
    /**
     * Lazy, so application is read on first use, after the activity is attached, not during
     * construction.
     */
    private val viewModelLazy = lazy { createViewModel() }
    val pendingRunnable = Runnable { viewModel.setHint(ScanHint.NONE) }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(StartActivityContract()) { result ->
        handleActivityResult(result)
    }
    /**
     * One callback instance is shared by every SyncSession that startOcr builds.
     */
    val scanCallback = MrtdOcrCallback(this)

    internal val viewModel: CaptureViewModel get() = viewModelLazy.value

    /**
     * If the application is not a BankIDApplication, the factory receives a null account.
     * ViewModelProvider returns the same CaptureViewModel to this activity across recreation.
     */
    private fun createViewModel(): CaptureViewModel {
        val app = application
        val bankIdApplication = if (app is BankIDApplication) app else null
        val session = bankIdApplication?.account
        val factory = OcrViewModelFactory(session)
        return ViewModelLocator(this, factory).get(CaptureViewModel::class.java)
    }

    /**
     * Each hint except NONE becomes its own analytics event, tagged with the document type the
     * flow expects, not the type that was detected.
     */
    internal fun logHint(hint: ScanHint) {
        when (hint) {
            ScanHint.TOO_FAR -> OcrAnalytics.log(AnalyticsEvent.HINT_TOO_FAR, mrtdFlow.documentType, eventContext)
            ScanHint.TOO_CLOSE -> OcrAnalytics.log(AnalyticsEvent.HINT_TOO_CLOSE, mrtdFlow.documentType, eventContext)
            ScanHint.GLARE -> OcrAnalytics.log(AnalyticsEvent.HINT_GLARE, mrtdFlow.documentType, eventContext)
            ScanHint.BLUR -> OcrAnalytics.log(AnalyticsEvent.HINT_BLUR, mrtdFlow.documentType, eventContext)
            ScanHint.NO_DOCUMENT -> OcrAnalytics.log(AnalyticsEvent.HINT_NO_DOCUMENT, mrtdFlow.documentType, eventContext)
            ScanHint.NONE -> {}
        }
    }

    /**
     * Always logs the detected type. On a mismatch it also logs an event named after the detected
     * type but tagged with the expected type. For example, expecting ID_CARD and detecting
     * PASSPORT logs DOCUMENT_DETECTED(PASSPORT), then WRONG_DOCUMENT_PASSPORT(ID_CARD).
     */
    private fun logDocumentType(type: DocumentType) {
        OcrAnalytics.log(AnalyticsEvent.DOCUMENT_DETECTED, type, eventContext)
        if (type != mrtdFlow.documentType) {
            when (type) {
                DocumentType.PASSPORT -> OcrAnalytics.log(AnalyticsEvent.WRONG_DOCUMENT_PASSPORT, mrtdFlow.documentType, eventContext)
                DocumentType.ID_CARD -> OcrAnalytics.log(AnalyticsEvent.WRONG_DOCUMENT_ID_CARD, mrtdFlow.documentType, eventContext)
            }
        }
    }

    /**
     * With no session, it builds one from the fragment's preview view and a Context returned by a
     * reflected call. With a session already present, it only restarts it while the state is
     * SCANNING.
     */
    private fun startOcr() {
        val value = viewModel.captureState().value
        val current = syncSession
        Objects.toString(value)
        Objects.toString(current)
        val controller = syncSession
        if (controller == null) {
            // Throws if the tagged fragment is missing or of another type, so callers must run
            // after setContentView has placed it.
            val fragment = ocrUiFragment()!!

            // Looks up a no-argument method by its encoded class and method names and invokes it on this activity.
            val classKey = KeySource.get()
            // The mixed and/or of the key with two constants is truncated to 16 bits by toShort,
            // then sign-extended back to Int.
            val classSeed = ((classKey or 0xffffaf57.toInt()) and (classKey.inv() or (-20649).inv())).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasMore()) {
                val codePoint = classReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                // (a and b) + (a or b) equals a + b, so the offset is classSeed plus the position.
                // For example, seed 3 at position 2 gives 2 + 3 = 5.
                val offset = (classSeed and classLength) + (classSeed or classLength)
                // The same identity adds offset to the decoded value.
                classCodes[classLength] = codec.fromValue((offset and decoded) + (offset or decoded))
                // (n and 1) + (n or 1) equals n + 1, so classLength is both the write index and
                // the final count.
                classLength = (classLength and 1) + (classLength or 1)
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))

            val nameKey = SaltSource.get()
            val nameSeed = (((-10613).inv() and nameKey) or (nameKey.inv() and 0x2974.inv())).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameLength = 0
            while (nameReader.hasMore()) {
                val codePoint = nameReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                // The offset is three times nameSeed plus the position, and it is subtracted
                // below. For example, seed 2 at position 1 gives 7.
                var offset = nameSeed + nameSeed + nameSeed
                var carry = nameLength
                // Adds nameLength to offset bit by bit.
                while (carry != 0) {
                    val sum = offset xor carry
                    carry = (offset and carry) shl 1
                    offset = sum
                }
                nameCodes[nameLength] = codec.fromValue(decoded - offset)
                nameLength = (nameLength and 1) + (nameLength or 1)
            }
            // getMethod finds only public methods, including inherited ones, and throws
            // NoSuchMethodException when no match exists.
            val method = targetClass.getMethod(String(nameCodes, 0, nameLength))
            val invoked = try {
                method.isAccessible = true
                method.invoke(this)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so callers see the exception thrown by the
                // invoked method itself.
                throw e.cause!!
            }
            // A result that is not a Context throws ClassCastException here.
            val context = invoked as Context

            val view = fragment.getPreviewView()
            val preview = CameraPreviewComponent(context, fragment, view)
            val callback = scanCallback
            syncSession = SyncSession(preview, callback)
            // In SCANNED or PAUSED the session is built but not started. That way, a finished scan
            // is not restarted after rotation or a return from help.
            when (value) {
                CaptureState.SCANNED, CaptureState.PAUSED -> {}
                else -> {
                    syncSession?.start()
                    viewModel.updateCaptureState(CaptureState.SCANNING)
                }
            }
            return
        }
        // For example, after handleActivityResult sets SCANNING, an existing session is restarted
        // here.
        if (value == CaptureState.SCANNING) {
            controller.start()
        }
    }

    /**
     * Looks up the fragment by a tag that StringCodec produces from two 16-bit keys. Returns null
     * if the tag is absent or bound to another fragment type.
     */
    private fun ocrUiFragment(): MrtdOcrUiFragment? {
        val host = fragmentHost()
        val tagKeyA = SaltSource.get()
        val tagKeyB = SaltSource.get()
        val fragment = host.findFragmentByTag(
            StringCodec.decode(
                "",
                (((-4761).inv() and tagKeyA) or (tagKeyA.inv() and 0x1298.inv())).toShort(),
                (((-31028).inv() and tagKeyB) or (tagKeyB.inv() and 0x7933.inv())).toShort()
            )
        )
        return fragment as? MrtdOcrUiFragment
    }

    /**
     * Passing null releases the current result and clears the field.
     */
    internal fun replaceScanner(result: OcrScanResult?) {
        val previous = scanner
        previous?.release()
        scanner = result
    }

    /**
     * With both a session and a result, it stores the data, marks the current flow selected and
     * vibrates for 200 ms. A null result only drops the session, so onStop and
     * onConfigurationChanged use it as teardown. A non-null result without a session still sets
     * SCANNED and logs the type, but stores nothing.
     */
    internal fun onScanResult(result: OcrScanResult?) {
        if (syncSession != null && result != null) {
            mrtdFlow.setDocumentData(result)
            val flow = mrtdFlow.currentFlow()
            flow?.setSelected(true)
            vibrate(200L, this)
        }
        if (result == null) {
            syncSession = null
            return
        }
        viewModel.updateCaptureState(CaptureState.SCANNED)
        logDocumentType(result.documentType())
    }

    /**
     * Code 12 clears the data, returns 12 and finishes. For an incomplete flow, the result is
     * ignored if the view model awaits a rescan and the code is not 1; otherwise it rescans. Any
     * other result is forwarded with its data before the activity finishes.
     */
    private fun handleActivityResult(result: ActivityResult) {
        val flow = mrtdFlow.currentFlow()
        val resultCode = result.resultCode
        if (resultCode == 12) {
            mrtdFlow.setDocumentData(null)
            setResult(resultCode)
            finish()
            return
        }
        if (flow != null && !flow.isComplete()) {
            if (viewModel.isAwaitingRescan() && resultCode != 1) {
                return
            }
            mrtdFlow.setDocumentData(null)
            // Setting SCANNING first makes startOcr either restart the existing session or start a
            // new one, since SCANNING is not a skipped state.
            viewModel.updateCaptureState(CaptureState.SCANNING)
            startOcr()
            return
        }
        mrtdFlow.setDocumentData(null)
        setResult(resultCode, result.data)
        finish()
    }

    /**
     * Releases the held scan result before the activity closes.
     */
    override fun finish() {
        replaceScanner(null)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh launch clears the stored data, so a recreated activity keeps the scanned
        // document.
        if (savedInstanceState == null) {
            mrtdFlow.setDocumentData(null)
        }
        eventContext = EventContextFactory.from(mrtdFlow)
        setContentView(R.layout.activity_mrtd_ocr)
        ActivityDecorator.setupToolbar(this)
        ActivityDecorator.applyInsets(this)
        val fragment = ocrUiFragment()
        fragment?.lifecycleCallbacks = this
        val screenTitle = viewModel.title.value?.text
        if (screenTitle != null) {
            setTitle(screenTitle)
        }
        // Null sizes are skipped, which lets onConfigurationChanged clear the size without
        // affecting the session.
        viewModel.previewSize.observe(this) { size ->
            if (size != null) {
                syncSession?.applyPreviewSize(size)
            }
        }
        viewModel.captureState().observe(this) { state ->
            when (state) {
                CaptureState.SCANNED -> {
                    viewModel.setHint(ScanHint.NONE)
                    syncSession?.pause()
                }
                CaptureState.PAUSED -> syncSession?.pause()
                // Ids 151 and 158 are the same ones onPositiveButtonClick treats as cancel.
                CaptureState.CAMERA_ERROR -> findFlow(151).start(this)
                CaptureState.SCAN_ERROR -> findFlow(158).start(this)
                else -> {}
            }
        }
    }

    /**
     * First the old session is dropped and the old fragment removed. Then the layout is inflated
     * again, the callbacks are rewired, and startOcr builds a session on the new preview view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        onScanResult(null)
        val host = fragmentHost()
        val fragment = ocrUiFragment()
        if (fragment != null) {
            host.beginTransaction().remove(fragment).commit()
            // Runs the removal now, so the old fragment cannot still be found by tag once the new
            // layout is set.
            host.executePendingTransactions()
        }
        viewModel.setPreviewSize(null)
        super.onConfigurationChanged(newConfig)
        setContentView(R.layout.activity_mrtd_ocr)
        ActivityDecorator.setupToolbar(this)
        ActivityDecorator.applyInsets(this)
        val newFragment = ocrUiFragment()
        newFragment?.lifecycleCallbacks = this
        startOcr()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onCancel()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPositiveButtonClick(buttonId: Int) {
        // Only buttons 151 and 158 cancel the scan; other ids go to the superclass.
        if (buttonId != 151 && buttonId != 158) {
            super.onPositiveButtonClick(buttonId)
            return
        }
        onCancel()
    }

    override fun onResume() {
        super.onResume()
        val controller = syncSession
        // For example, after help, onStop drops the session, onStart rebuilds it idle because the
        // state is PAUSED, and this resumes it.
        if (controller != null && viewModel.captureState().value == CaptureState.PAUSED) {
            viewModel.clearTransientState()
            controller.resume()
        }
    }

    override fun onStart() {
        super.onStart()
        startOcr()
    }

    override fun onStop() {
        super.onStop()
        // Drops the session so the next onStart builds a new one.
        onScanResult(null)
        viewModel.clearTransientState()
    }

    override fun onHelpClicked() {
        val state = viewModel.captureState().value
        val paused = CaptureState.PAUSED
        // Repeated taps while already paused do nothing.
        if (state != paused) {
            viewModel.updateCaptureState(paused)
            syncSession?.pause()
            val intent = Intent(this, MrtdOcrHelpActivity::class.java)

            // Invokes a one-argument method, looked up by encoded class, parameter and method names, with the help intent.
            val classKeyA = SaltSource.get()
            val classKeyB = SaltSource.get()
            // The target class name comes from StringCipher with two 16-bit keys.
            val targetClass = Class.forName(
                StringCipher.decode(
                    "",
                    ((classKeyA or 0xffffed0d.toInt()) and (classKeyA.inv() or (-4851).inv())).toShort(),
                    ((classKeyB or 0xffffce5d.toInt()) and (classKeyB.inv() or (-12707).inv())).toShort()
                )
            )
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeKey = MaskSource.get()
            val typeSeed = ((7122.inv() and typeKey) or (typeKey.inv() and 0x1bd2)).toShort().toInt()
            val typeCodes = IntArray("".length)
            val typeReader = CodePointReader("")
            var typeLength = 0
            while (typeReader.hasMore()) {
                val codePoint = typeReader.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each position subtracts typeSeed plus its index before conversion back to a code
                // point.
                typeCodes[typeLength] = codec.fromValue(codec.toValue(codePoint) - (typeSeed + typeLength))
                typeLength = (typeLength and 1) + (typeLength or 1)
            }
            parameterTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
            val arguments = arrayOf<Any?>(intent)
            val nameKey = SeedSource.get()
            // The method is resolved by name and the single parameter type, then invoked with the
            // help intent.
            val method = targetClass.getMethod(
                StringScrambler.decode(
                    "",
                    (((-28038).inv() and nameKey) or (nameKey.inv() and 0x6d85.inv())).toShort()
                ),
                *parameterTypes
            )
            try {
                method.isAccessible = true
                method.invoke(this, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    override fun onTorchClicked() {
        // The session call is skipped when none exists, but the tap is logged regardless.
        syncSession?.toggleTorch()
        OcrAnalytics.log(AnalyticsEvent.TORCH_CLICKED, mrtdFlow.documentType, eventContext)
    }

    override fun onCancel() {
        mrtdFlow.setDocumentData(null)
        // A result code of 0 is Activity.RESULT_CANCELED.
        setResult(0)
        finishWith(navigationMode())
    }

    override fun onRefocusClicked() {
        syncSession?.refocus()
        OcrAnalytics.log(AnalyticsEvent.REFOCUS_CLICKED, mrtdFlow.documentType, eventContext)
    }

    /**
     * SCANNED opens the NFC step, whose result returns through handleActivityResult. PAUSED
     * resumes scanning and clears the hint. Other states are ignored.
     */
    override fun onContinueClicked() {
        when (viewModel.captureState().value) {
            CaptureState.SCANNED -> {
                val intent = Intent(this, MrtdNfcActivity::class.java)
                resultLauncher.launch(intent)
            }
            CaptureState.PAUSED -> {
                syncSession?.resume()
                viewModel.updateCaptureState(CaptureState.SCANNING)
                viewModel.setHint(ScanHint.NONE)
            }
            else -> {}
        }
    }

    override fun showsUpButton(): Boolean = true
}
