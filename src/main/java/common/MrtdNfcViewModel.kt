package common

import android.app.Application
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.IsoDepWrapper
import app.ui.OcrScanResult
import app.ui.TagConnection
import com.weltatro.bus.R

/**
 * The chip reading's model, shared by the NFC screen and its fragment: the screen's [MrtdNfcState], the events the
 * reading ends in, and what the fragment shows for each state (its texts, which buttons show, the step reached).
 * The reading itself is the core's (native library, not in this tree): [readTag] opens the chip's ISO-DEP connection
 * for it.
 */
class MrtdNfcViewModel(application: Application) : AndroidViewModel(application) {
    private val state = MutableLiveData(MrtdNfcState.IDLE)
    private val events = MutableLiveData<MrtdEvent?>()
    private val resultCodes = MutableLiveData<Int>()
    private val finishData = MutableLiveData<AnimationSpec?>(null)
    private var readFailures = 0
    private var readerEnabled = false
    private var orientation: Int? = null
    private var animationsShown = false
    private var connection: TagConnection? = null

    fun state(): LiveData<MrtdNfcState> = state

    fun events(): LiveData<MrtdEvent?> = events

    /** Codes the core's submission gives back (14: the document is to be sent again). */
    fun resultCodes(): LiveData<Int> = resultCodes

    fun setState(value: MrtdNfcState) {
        state.value = value
    }

    fun isInState(vararg states: MrtdNfcState): Boolean = state.value in states

    fun isCancellable(): Boolean = !isInState(MrtdNfcState.COMPLETED)

    /** Whether the reader may be on: before and while scanning, and in the states a restart leaves. */
    fun isReadyToScan(): Boolean = isInState(
        MrtdNfcState.IDLE, MrtdNfcState.GUIDE, MrtdNfcState.INSTRUCTIONS, MrtdNfcState.SCANNING,
        MrtdNfcState.RESTARTING, MrtdNfcState.NFC_DISABLED, MrtdNfcState.READ_FAILED_RETRY, MrtdNfcState.MISMATCH,
    )

    /** The reader is on: a restart, or NFC switched on, goes back to scanning. */
    fun onReaderEnabled() {
        readerEnabled = true
        if (isInState(MrtdNfcState.RESTARTING, MrtdNfcState.NFC_DISABLED, MrtdNfcState.READ_FAILED_RETRY, MrtdNfcState.MISMATCH)) {
            setState(MrtdNfcState.SCANNING)
        }
    }

    fun onReaderDisabled() {
        readerEnabled = false
    }

    /** The screen left the foreground: the chip's connection is closed. */
    fun onPaused() {
        try {
            connection?.close()
        } catch (e: java.io.IOException) {
            // the chip is gone already
        }
        connection = null
    }

    fun registerReadFailure() {
        readFailures++
    }

    fun canRetry(): Boolean = readFailures < MAX_READ_FAILURES

    fun resetAttempts() {
        readFailures = 0
    }

    fun resetReadFailures() {
        readFailures = 0
    }

    /** Reads the chip again: the reader restarts. */
    fun retryRead() {
        setState(MrtdNfcState.RESTARTING)
    }

    /**
     * A chip found while scanning: its ISO-DEP connection is opened for the core's reading (with the flow's
     * [document], [accessKey] and [options]); a tag that speaks no ISO-DEP is unsupported.
     */
    fun readTag(tag: Tag, document: OcrScanResult?, accessKey: Any?, options: Any?) {
        val isoDep = IsoDep.get(tag)
        if (isoDep == null) {
            events.value = UnsupportedEvent
            return
        }
        connection = IsoDepWrapper(isoDep)
    }

    /** The chip's document goes to the flow; the reading is done. */
    fun submitDocument(event: DocumentReadEvent) {
        core.Session.setReadResult(event.data)
        setState(MrtdNfcState.COMPLETED)
    }

    fun resubmitDocument(event: DocumentReadEvent) = submitDocument(event)

    fun submitFaceCheck(event: FaceCheckEvent) {
        core.Session.setReadResult(event.data)
        setState(MrtdNfcState.COMPLETED)
    }

    fun title(): CharSequence? = text(R.string.mrtd_nfc_title)

    fun savedOrientation(): Int? = orientation

    fun setOrientation(value: Int) {
        orientation = value
    }

    // The fragment's side.

    /** Whether the fragment's animations may play (from its resume to its view's end). */
    fun setFlag(value: Boolean) {
        animationsShown = value
    }

    fun onAnimationFinished() {
        finishData.value = null
    }

    fun getSubtitle(): CharSequence = text(R.string.mrtd_nfc_subtitle)
    fun getTitleText(): CharSequence = text(R.string.mrtd_nfc_heading)
    fun getDescription(): CharSequence = text(R.string.mrtd_nfc_heading)
    fun getStatusText(): CharSequence = text(R.string.mrtd_nfc_status)
    fun getImageText(): CharSequence = text(R.string.mrtd_nfc_start_scan)
    fun getNextText(): CharSequence = text(R.string.mrtd_nfc_continue)
    fun getLabelText(): CharSequence = text(R.string.mrtd_nfc_help)
    fun getSecondRowText(): CharSequence = text(R.string.mrtd_nfc_try_again)
    fun getActionText(): CharSequence = text(R.string.mrtd_nfc_settings)
    fun getAlternateText(): CharSequence = text(R.string.mrtd_nfc_scan_again)
    fun getBottomText(): CharSequence = text(R.string.mrtd_nfc_retry_read)

    /** The step reached (1 before scanning, 2 scanning and reading, 3 done; 0 none). */
    fun getTimeData(): LiveData<Int> = state.map {
        when (it) {
            MrtdNfcState.IDLE, MrtdNfcState.GUIDE, MrtdNfcState.INSTRUCTIONS -> 1
            MrtdNfcState.SCANNING, MrtdNfcState.READING, MrtdNfcState.RESTARTING -> 2
            MrtdNfcState.COMPLETED -> 3
            else -> 0
        }
    }

    /** The state's message. */
    fun getHintData(): LiveData<CharSequence?> = state.map { hint(it)?.let { id -> text(id) } }

    /** The help link's text. */
    fun getErrorData(): LiveData<String?> = state.map { text(R.string.mrtd_nfc_link).toString() }

    fun getClearData(): LiveData<Int> = visibleIn(*MrtdNfcState.values())
    fun getRetryData(): LiveData<Int> = state.map { if (hint(it) != null) View.VISIBLE else View.GONE }
    fun getCancelData(): LiveData<Int> = visibleIn(MrtdNfcState.IDLE, MrtdNfcState.SCANNING)
    fun getBackData(): LiveData<Int> = visibleIn(MrtdNfcState.IDLE)
    fun getDoneData(): LiveData<Int> = visibleIn(MrtdNfcState.COMPLETED)
    fun getResetData(): LiveData<Int> = visibleIn(MrtdNfcState.SCANNING, MrtdNfcState.READ_FAILED_RETRY, MrtdNfcState.MISMATCH)
    fun getMainData(): LiveData<Int> = visibleIn()
    fun getInfoData(): LiveData<Int> = visibleIn(
        MrtdNfcState.IDLE, MrtdNfcState.GUIDE, MrtdNfcState.INSTRUCTIONS, MrtdNfcState.SCANNING,
        MrtdNfcState.READING, MrtdNfcState.RESTARTING, MrtdNfcState.COMPLETED,
    )
    fun getWarnData(): LiveData<Int> = visibleIn(
        MrtdNfcState.READ_FAILED_RETRY, MrtdNfcState.MISMATCH, MrtdNfcState.READ_FAILED, MrtdNfcState.UNSUPPORTED,
        MrtdNfcState.REJECTED, MrtdNfcState.NFC_UNAVAILABLE,
    )
    fun getStepData(): LiveData<Int> = visibleIn(MrtdNfcState.NFC_DISABLED)
    fun getStateData(): LiveData<Int> = visibleIn(MrtdNfcState.GUIDE, MrtdNfcState.INSTRUCTIONS)
    fun getProgressData(): LiveData<Int> = visibleIn(MrtdNfcState.READ_FAILED_RETRY)
    fun getFinishData(): LiveData<AnimationSpec?> = finishData
    fun getExtraData(): LiveData<Int> = state.map { if (animationsShown && finishData.value != null) View.VISIBLE else View.GONE }
    fun getLastData(): LiveData<Int> = visibleIn(MrtdNfcState.COMPLETED)

    private fun visibleIn(vararg states: MrtdNfcState): LiveData<Int> =
        state.map { if (it in states) View.VISIBLE else View.GONE }

    private fun hint(value: MrtdNfcState?): Int? = when (value) {
        MrtdNfcState.SCANNING -> R.string.mrtd_nfc_hint_scanning
        MrtdNfcState.READING -> R.string.mrtd_nfc_hint_reading
        MrtdNfcState.NFC_DISABLED -> R.string.mrtd_nfc_hint_disabled
        MrtdNfcState.NFC_UNAVAILABLE -> R.string.mrtd_nfc_hint_unavailable
        MrtdNfcState.READ_FAILED_RETRY, MrtdNfcState.READ_FAILED -> R.string.mrtd_nfc_hint_read_failed
        MrtdNfcState.MISMATCH -> R.string.mrtd_nfc_hint_mismatch
        MrtdNfcState.UNSUPPORTED -> R.string.mrtd_nfc_hint_unsupported
        MrtdNfcState.REJECTED, MrtdNfcState.ABORTED -> R.string.mrtd_nfc_hint_rejected
        MrtdNfcState.COMPLETED -> R.string.mrtd_nfc_hint_completed
        else -> null
    }

    private fun text(id: Int): CharSequence = getApplication<Application>().getText(id)

    companion object {
        const val MAX_READ_FAILURES = 3
    }
}

/** An animation the fragment plays: a raw Lottie resource's frames, once or looping; [onEnd] runs when it ends. */
class AnimationSpec(
    @JvmField val animationData: Int,
    @JvmField val startFrame: Int,
    @JvmField val endFrame: Int,
    @JvmField val isLooping: Boolean,
    private val onEnd: (() -> Unit)? = null,
) {
    fun onEnd(): (() -> Unit)? = onEnd
}
