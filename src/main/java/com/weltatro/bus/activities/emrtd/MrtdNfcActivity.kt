/*
 * Runs the screen that reads a document chip over NFC and then moves the surrounding activation
 * flow to its next step. Almost every member hands an integer id to one of two dispatchers.
 * dispatchStatic in the companion and dispatchInstance on the activity each reduce the id modulo a
 * key-derived divisor and run the matching case; ids that dispatchInstance cannot match go on to
 * the superclass dispatcher. During creation the activity resolves its NFC manager, builds a
 * message handler and subscribes to the view model's state, event and result-code streams. The
 * handlers for those streams drive analytics, reader mode and navigation. Follow-up screens open
 * through two result launchers, and the companion routes their results back into the flow.
 */
package com.weltatro.bus.activities.emrtd

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import com.weltatro.bus.activities.activation.SecurityCodeActivity
import com.weltatro.bus.activities.idcard.IdCardActivationCompleteActivity
import com.weltatro.bus.activities.selfie.SelfieTermsActivity
import com.weltatro.bus.activities.selfie.SelfieTooManyAttemptsActivity
import com.weltatro.bus.activities.selfie.SelfieTutorialActivity
import com.weltatro.bus.activities.stepup.face.FaceActivationDoneActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.emrtd.MrtdNfcUiFragment
import com.weltatro.cava.steps.Step
import common.AbortedEvent
import common.ActionNameDecoder
import core.Session as ActivationSession
import common.ActivityProvider
import common.ActivityTask
import app.ui.Analytics
import app.ui.EventContextFactory as AnalyticsContext
import common.CharCodec
import app.ui.ClassKey
import app.ui.ClassNameDecoder
import app.ui.CodePointIterator
import app.ui.CoroutineLauncher
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import common.DocumentMrtdFlow
import common.DocumentReadEvent
import common.FaceActivationDoneStep
import common.FaceCheckEvent
import common.FinishingMrtdFlow
import common.FlowArguments
import app.ui.FlowKey
import common.HiddenTextDecoder
import common.IdCardActivationStep
import common.IdentityMrtdFlow
import app.ui.KeyTable
import common.LayoutIds
import common.Lazies
import kotlin.Lazy as LazyValue
import androidx.lifecycle.Lifecycle.State as LifecycleStage
import common.Lists
import app.ui.MaskKey
import common.MessageCallback
import common.MessageHandler
import app.ui.MethodNameDecoder
import common.MismatchEvent
import common.MrtdEvent
import common.MrtdNfcState
import common.MrtdNfcStateIndex
import common.MrtdNfcUiListener
import common.MrtdNfcViewModel
import app.ui.NameDecoder
import common.NfcAnalyticsEvent
import common.NfcUnavailableEvent
import app.ui.ObserverAdapter
import app.ui.OffsetKey
import common.ReadFailedEvent
import common.RejectedEvent
import common.ReleasableStep
import common.RestartableMrtdFlow
import common.ResultCallback
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import common.ResumeFlowBlock
import app.ui.RuntimeKey
import common.ScopeProvider
import common.ScreenFlags
import core.SecurityCodeRequest
import app.ui.SelfieStep
import app.ui.ShiftKey
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import common.StateObserver
import common.StaticNameDecoder
import common.StepAnalyticsEvent
import common.StringIds
import common.TableKey
import common.TagIdHolder
import common.TagReaderCallback
import common.TagTask
import app.ui.TrackedScreen
import app.ui.TypeNameDecoder
import kotlin.Unit as UnitValue
import kotlin.NoWhenBranchMatchedException as UnmatchedBranchException
import common.UnsupportedEvent
import common.ViewModelFactory
import app.ui.XorKey
import java.lang.reflect.InvocationTargetException
import java.util.Objects

/**
 * Screen activity that also serves as the UI fragment's listener and as a message handler. The NFC
 * manager, the handler and the analytics context are only set in the onCreate case, so other cases
 * rely on creation having run first.
 */
@TrackedScreen
class MrtdNfcActivity : BankIDActivity(), MrtdNfcUiListener, MessageHandler {

    /**
     * Companion holding process-wide state plus static entry points. Apart from launchFor, each
     * entry point only forwards its arguments to dispatchStatic.
     */
    companion object {

        /**
         * Static, so every instance of this screen shares it. The onCreate case clears it before
         * anything else, and the onResume case finishes the activity at once while it is true.
         */
        @JvmField
        var finishOnResume: Boolean = false

        const val DEFAULT_FLAGS = 0

        @JvmField
        val STABILITY = 8

        @JvmStatic
        fun checkNfcOf(activity: MrtdNfcActivity) {
            dispatchStatic(345691, activity)
        }

        @JvmStatic
        fun prepare() {
            dispatchStatic(40096)
        }

        @JvmStatic
        fun release() {
            dispatchStatic(239387)
        }

        @JvmStatic
        fun onFlowResult(activity: MrtdNfcActivity, result: ActivityResult) {
            dispatchStatic(79978, activity, result)
        }

        @JvmStatic
        fun onTagDiscovered(tag: Tag?, activity: MrtdNfcActivity) {
            dispatchStatic(385553, tag, activity)
        }

        @JvmStatic
        fun provideViewModel(activity: MrtdNfcActivity): MrtdNfcViewModel {
            // dispatchStatic returns null when the reduced id matches no case, so this cast to a
            // non-null view model throws in that situation rather than returning null.
            return dispatchStatic(584829, activity) as MrtdNfcViewModel
        }

        @JvmStatic
        fun analyticsContextOf(activity: MrtdNfcActivity): AnalyticsContext? {
            return dispatchStatic(146263, activity) as AnalyticsContext?
        }

        @JvmStatic
        fun sessionOf(activity: MrtdNfcActivity): ActivationSession {
            return dispatchStatic(345551, activity) as ActivationSession
        }

        @JvmStatic
        fun onResultCode(activity: MrtdNfcActivity, code: Int?): UnitValue {
            // Cases that handle results set result to Unit; a case that leaves result null would
            // make this cast throw.
            return dispatchStatic(312477, activity, code) as UnitValue
        }

        @JvmStatic
        fun handleResultCode(activity: MrtdNfcActivity, code: Int?): UnitValue {
            return dispatchStatic(451975, activity, code) as UnitValue
        }

        @JvmStatic
        fun dispatchFlowResult(activity: MrtdNfcActivity, result: ActivityResult) {
            dispatchStatic(365611, activity, result)
        }

        @JvmStatic
        fun recheckNfc(activity: MrtdNfcActivity) {
            dispatchStatic(365622, activity)
        }

        @JvmStatic
        fun handleEvent(activity: MrtdNfcActivity, event: MrtdEvent?): UnitValue {
            return dispatchStatic(133110, activity, event) as UnitValue
        }

        @JvmStatic
        fun createViewModel(activity: MrtdNfcActivity): MrtdNfcViewModel {
            return dispatchStatic(86626, activity) as MrtdNfcViewModel
        }

        @JvmStatic
        fun viewModelOf(activity: MrtdNfcActivity): MrtdNfcViewModel {
            return dispatchStatic(578059, activity) as MrtdNfcViewModel
        }

        @JvmStatic
        fun flowLauncherOf(activity: MrtdNfcActivity): ResultLauncher<*> {
            return dispatchStatic(431911, activity) as ResultLauncher<*>
        }

        @JvmStatic
        fun launchFor(
            activity: MrtdNfcActivity,
            target: Class<*>,
            launcher: ResultLauncher<Intent>,
            arguments: FlowArguments?
        ) {
            // The only companion member that does not go through dispatchStatic; it calls the
            // instance launcher directly.
            activity.launchWithArguments(target, launcher, arguments)
        }

        @JvmStatic
        fun requestFinishOnResume(value: Boolean) {
            dispatchStatic(133095, value)
        }

        @JvmStatic
        fun onStateChanged(activity: MrtdNfcActivity, state: MrtdNfcState?): UnitValue {
            return dispatchStatic(199538, activity, state) as UnitValue
        }

        @JvmStatic
        fun restartReaderWithDefaults(
            activity: MrtdNfcActivity,
            resetRetries: Boolean,
            mask: Int,
            marker: Any?
        ) {
            dispatchStatic(339059, activity, resetRetries, mask, marker)
        }

        @JvmStatic
        fun onHelpResult(activity: MrtdNfcActivity, result: ActivityResult) {
            dispatchStatic(345697, activity, result)
        }

        @JvmStatic
        fun processTag(tag: Tag?, activity: MrtdNfcActivity) {
            dispatchStatic(26830, tag, activity)
        }

        @JvmStatic
        fun handleState(activity: MrtdNfcActivity, state: MrtdNfcState?): UnitValue {
            return dispatchStatic(372257, activity, state) as UnitValue
        }

        @JvmStatic
        fun postTag(activity: MrtdNfcActivity, tag: Tag?) {
            dispatchStatic(451977, activity, tag)
        }

        @JvmStatic
        fun flowArgumentsOf(activity: MrtdNfcActivity): FlowArguments? {
            return dispatchStatic(564769, activity) as FlowArguments?
        }

        @JvmStatic
        fun onEvent(activity: MrtdNfcActivity, event: MrtdEvent?): UnitValue {
            return dispatchStatic(418753, activity, event) as UnitValue
        }

        @JvmStatic
        fun onStepOf(activity: MrtdNfcActivity, step: Step?) {
            dispatchStatic(234, activity, step)
        }

        @JvmStatic
        fun handleTag(tag: Tag?, activity: MrtdNfcActivity) {
            dispatchStatic(106542, tag, activity)
        }

        @JvmStatic
        fun dispatchHelpResult(activity: MrtdNfcActivity, result: ActivityResult) {
            dispatchStatic(232752, activity, result)
        }

        // Every static member is routed through one switch, keyed by the id modulo a runtime value.
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? {
            var result: Any? = null
            // Kotlin's % takes the sign of the dividend, so the positive ids used here always give
            // a remainder of zero or more, whatever the sign of the divisor; a divisor of zero
            // would throw ArithmeticException. An id smaller than the divisor reduces to itself,
            // so 234 reaches case 234 whenever the divisor is larger than 234.
            when (id % (0x866613cd.toInt() xor RuntimeKey.value())) {
                // Cases 114 to 118 expose instance members as plain values, so static code can
                // read them without touching private state directly.
                114 -> result = (args[0] as MrtdNfcActivity).flowArguments()
                115 -> result = (args[0] as MrtdNfcActivity).mrtdFlow
                116 -> result = (args[0] as MrtdNfcActivity).flowLauncher
                117 -> result = (args[0] as MrtdNfcActivity).analyticsContext
                118 -> result = (args[0] as MrtdNfcActivity).viewModel()
                234 -> (args[0] as MrtdNfcActivity).onStep(args[1] as Step?)
                // Writes the shared finish-on-resume flag from the first argument, which must be a
                // Boolean or the cast throws.
                235 -> finishOnResume = args[0] as Boolean
                238 -> {
                    // Resolves a class and a no-argument method through name decoders, then
                    // invokes the method with the companion as receiver.
                    val flowKey = FlowKey.value()
                    val targetClass = Class.forName(
                        NameDecoder.decode("", (flowKey xor 0x481c).toShort())
                    )
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any?>()
                    val tableKey = TableKey.value()
                    val targetMethod = targetClass.getMethod(
                        MethodNameDecoder.decode("", (tableKey xor -14226).toShort()),
                        *parameterTypes
                    )
                    try {
                        targetMethod.isAccessible = true
                        targetMethod.invoke(Companion, *arguments)
                    } catch (e: InvocationTargetException) {
                        // Unwraps the exception raised inside the invoked method, so callers see
                        // the original exception instead of the reflection wrapper.
                        throw e.cause!!
                    }
                }
                239 -> {
                    // Both the class name and the method name are rebuilt one code point at a time
                    // from a key-derived offset and shift before the reflective lookup.
                    val offset = (RuntimeKey.value() xor 0x2300).toShort().toInt()
                    val runtimeKey = RuntimeKey.value()
                    val shift = (runtimeKey xor 0x52f9).toShort().toInt()
                    val classChars = IntArray("".length)
                    val classIterator = CodePointIterator("")
                    var classLength = 0
                    while (classIterator.hasNext()) {
                        val codePoint = classIterator.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // Each output character is encode(offset + position + decoded value −
                        // shift); at position 2, a code point that decodes to d becomes
                        // encode(offset + 2 + d − shift).
                        classChars[classLength] =
                            codec.encode(offset + classLength + codec.decode(codePoint) - shift)
                        classLength++
                    }
                    val targetClass = Class.forName(String(classChars, 0, classLength))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any?>()
                    val flowKey = FlowKey.value()
                    val base = (flowKey xor 0x533a).toShort().toInt()
                    val step = (FlowKey.value() xor 0x3008).toShort().toInt()
                    val nameChars = IntArray("".length)
                    val nameIterator = CodePointIterator("")
                    var nameLength = 0
                    while (nameIterator.hasNext()) {
                        val codePoint = nameIterator.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // The key table is used cyclically. With four keys, position 5 reads
                        // keys[1] because 5 % 4 = 1, and that key is xored with base + base +
                        // position × step.
                        val tableValue = KeyTable.keys[nameLength % KeyTable.keys.size].toInt()
                        val mixed = (base + base + nameLength * step) xor tableValue
                        nameChars[nameLength] = codec.encode(mixed + codec.decode(codePoint))
                        nameLength++
                    }
                    // getMethod only finds public methods, including inherited ones, so the
                    // rebuilt name must match a public no-argument method of the resolved class.
                    val targetMethod = targetClass.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
                    try {
                        targetMethod.isAccessible = true
                        targetMethod.invoke(Companion, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                244 -> result = handleEvent(args[0] as MrtdNfcActivity, args[1] as MrtdEvent?)
                245 -> result = createViewModel(args[0] as MrtdNfcActivity)
                246 -> onFlowResult(args[0] as MrtdNfcActivity, args[1] as ActivityResult)
                247 -> onHelpResult(args[0] as MrtdNfcActivity, args[1] as ActivityResult)
                248 -> result = handleState(args[0] as MrtdNfcActivity, args[1] as MrtdNfcState?)
                249 -> {
                    // Reacts to a new screen state. It runs a one-off side effect for some states,
                    // updates the screen flags, and for some states re-arms the reader.
                    val activity = args[0] as MrtdNfcActivity
                    val state = args[1] as MrtdNfcState?
                    var readerIndex = -1
                    // States are compared through a table indexed by ordinal. A null state maps to
                    // −1 and falls into the empty else branch.
                    when (if (state == null) -1 else MrtdNfcStateIndex.table[state.ordinal]) {
                        // The scan-shown analytics event is sent at most once per activity
                        // instance, even when that state is entered again.
                        1 -> if (!activity.scanShownTracked) {
                            activity.scanShownTracked = true
                            Analytics.track(
                                NfcAnalyticsEvent.SCAN_SHOWN,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                        }
                        // Restarts the reader without clearing the read-failure count.
                        2 -> activity.restartReader(false)
                        3 -> activity.setStep(0)
                        // Opens the help screen through flowLauncher, so its result comes back on
                        // the same callback as the flow's other screens.
                        4 -> activity.flowLauncher.launch(Intent(activity, MrtdOrderExpiredHelpActivity::class.java))
                        5 -> activity.abortSession()
                        6 -> activity.flowLauncher.launch(Intent(activity, SelfieTooManyAttemptsActivity::class.java))
                        else -> {
                        }
                    }
                    val screenIndex = if (state == null) -1 else MrtdNfcStateIndex.table[state.ordinal]
                    // Indices 7, 8 and 9 always release the screen flags. Any other state holds
                    // them again, but only while the view model still reports the reading as
                    // cancellable.
                    if (screenIndex != 7 && screenIndex != 8 && screenIndex != 9) {
                        if (activity.viewModel().isCancellable()) {
                            ScreenFlags.hold(activity)
                        }
                    } else {
                        ScreenFlags.release(activity)
                    }
                    if (state != null) {
                        readerIndex = MrtdNfcStateIndex.table[state.ordinal]
                    }
                    when (readerIndex) {
                        7, 10, 11, 12, 13, 14, 15 -> {
                            activity.nfcManager?.defaultAdapter?.enableReaderMode(activity, null, 0, null)
                            activity.nfcManager?.defaultAdapter?.enableReaderMode(activity, null, 256, null)
                        }
                    }
                    result = UnitValue
                }
                250 -> {
                    // Turns each event from the view model into a state change, an analytics
                    // record and, for some events, a submission.
                    val activity = args[0] as MrtdNfcActivity
                    val event = args[1] as MrtdEvent?
                    Objects.toString(event)
                    // Only non-null subtypes are listed, so a null event reaches the else branch
                    // and throws NoWhenBranchMatchedException.
                    when (event) {
                        is DocumentReadEvent -> if (activity.mrtdFlow.currentFlow() == null) {
                            activity.onCancelClicked()
                        } else {
                            Analytics.track(
                                NfcAnalyticsEvent.DOCUMENT_READ,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                            activity.viewModel().submitDocument(event)
                        }
                        is FaceCheckEvent -> if (activity.mrtdFlow.currentFlow() == null) {
                            activity.onCancelClicked()
                        } else {
                            Analytics.track(
                                NfcAnalyticsEvent.FACE_CHECK,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                            activity.viewModel().submitFaceCheck(event)
                        }
                        is AbortedEvent -> {
                            // For Aborted and Rejected events, the reader is stopped before the
                            // state changes, and the current flow, if any, is marked inactive so
                            // that later tags are not processed for it.
                            activity.stopReader()
                            activity.viewModel().setState(MrtdNfcState.ABORTED)
                            activity.mrtdFlow.currentFlow()?.setActive(false)
                            Analytics.track(
                                NfcAnalyticsEvent.ABORTED,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                        }
                        is RejectedEvent -> {
                            activity.stopReader()
                            activity.viewModel().setState(MrtdNfcState.REJECTED)
                            activity.mrtdFlow.currentFlow()?.setActive(false)
                            Analytics.track(
                                NfcAnalyticsEvent.REJECTED,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                        }
                        is MismatchEvent -> {
                            // A mismatch only changes the state and records FAILED. The reader is
                            // not stopped here, unlike the abort and reject cases.
                            activity.viewModel().setState(MrtdNfcState.MISMATCH)
                            Analytics.track(
                                NfcAnalyticsEvent.FAILED,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                        }
                        is ReadFailedEvent -> {
                            // The failure is recorded before canRetry is asked, so the read that
                            // just failed already counts when choosing between READ_FAILED_RETRY
                            // and the final READ_FAILED.
                            activity.viewModel().registerReadFailure()
                            if (activity.viewModel().canRetry()) {
                                activity.viewModel().setState(MrtdNfcState.READ_FAILED_RETRY)
                                Analytics.track(
                                    NfcAnalyticsEvent.READ_RETRY,
                                    activity.mrtdFlow.currentDocument()?.documentType(),
                                    activity.analyticsContext
                                )
                            } else {
                                activity.viewModel().setState(MrtdNfcState.READ_FAILED)
                                Analytics.track(
                                    NfcAnalyticsEvent.READ_FAILED,
                                    activity.mrtdFlow.currentDocument()?.documentType(),
                                    activity.analyticsContext
                                )
                            }
                        }
                        is UnsupportedEvent -> activity.viewModel().setState(MrtdNfcState.UNSUPPORTED)
                        is NfcUnavailableEvent -> {
                            activity.viewModel().setState(MrtdNfcState.NFC_UNAVAILABLE)
                            Analytics.track(
                                NfcAnalyticsEvent.FAILED,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                        }
                        else -> throw UnmatchedBranchException()
                    }
                    result = UnitValue
                }
                251 -> {
                    // Only result code 14 has an effect. It resubmits the last event, and only if
                    // that event was a document read; null and any other code do nothing.
                    val activity = args[0] as MrtdNfcActivity
                    val code = args[1] as Int?
                    if (code != null && code == 14) {
                        val event: MrtdEvent? = activity.viewModel().events().value
                        if (event is DocumentReadEvent) {
                            activity.viewModel().resubmitDocument(event)
                        }
                    }
                    result = UnitValue
                }
                253 -> {
                    // Posts the tag as a TagTask to the UI thread instead of handling it on the
                    // calling thread, so the state changes made while handling it happen on the
                    // main thread.
                    val activity = args[0] as MrtdNfcActivity
                    val tag = args[1] as Tag?
                    activity.runOnUiThread(TagTask(tag, activity, 11))
                }
                254 -> {
                    val tag = args[0] as Tag?
                    val activity = args[1] as MrtdNfcActivity
                    // A null tag is ignored, and a tag that arrives outside the scan-ready states
                    // is dropped without any state change.
                    if (tag != null) {
                        val viewModel = activity.viewModel()
                        val readyStates = MrtdNfcState.Companion.scanReadyStates()
                        if (viewModel.isInState(*readyStates)) {
                            // READING is set before the read starts. A further tag is then
                            // accepted only if READING is itself one of the scan-ready states.
                            activity.viewModel().setState(MrtdNfcState.READING)
                            // The tag id is stored before reading, so other code can look it up
                            // through TagIdHolder while the read runs.
                            TagIdHolder.store(tag.id)
                            Analytics.track(
                                NfcAnalyticsEvent.TAG_DETECTED,
                                activity.mrtdFlow.currentDocument()?.documentType(),
                                activity.analyticsContext
                            )
                            // With no current flow, the access key and reader options are passed
                            // as null, while the current document is still passed.
                            val flow = activity.mrtdFlow.currentFlow()
                            activity.viewModel().readTag(
                                tag,
                                activity.mrtdFlow.currentDocument(),
                                flow?.accessKey(),
                                flow?.readerOptions()
                            )
                        }
                    }
                }
                255 -> (args[0] as MrtdNfcActivity).checkNfc()
                // Cases 255 to 259 only forward to other entry points, so each call goes back
                // through dispatchStatic with a fresh id.
                256 -> result = handleResultCode(args[0] as MrtdNfcActivity, args[1] as Int?)
                257 -> checkNfcOf(args[0] as MrtdNfcActivity)
                258 -> handleTag(args[0] as Tag?, args[1] as MrtdNfcActivity)
                259 -> {
                    val tag = args[0] as Tag?
                    postTag(args[1] as MrtdNfcActivity, tag)
                }
                261 -> {
                    val activity = args[0] as MrtdNfcActivity
                    // A retry is allowed while the retry budget remains, or in the mismatch state
                    // whatever the budget. Both counters are reset before the reader restarts.
                    if (activity.viewModel().canRetry() || activity.viewModel().isInState(MrtdNfcState.MISMATCH)) {
                        activity.viewModel().resetAttempts()
                        restartReaderWithDefaults(activity, false, 1, null)
                    }
                }
                262 -> {
                    val activity = args[0] as MrtdNfcActivity
                    val activityResult = args[1] as ActivityResult
                    val flow = activity.mrtdFlow.currentFlow()
                    // The result is passed back and the screen closes only when there is no
                    // current flow or the flow asks to finish on this result; otherwise the screen
                    // stays open.
                    if (flow == null || flow.finishesOnResult()) {
                        activity.setResult(activityResult.resultCode, activityResult.data)
                        activity.finish()
                    }
                }
                266 -> {
                    val activity = args[0] as MrtdNfcActivity
                    val resetRetries = args[1] as Boolean
                    val mask = args[2] as Int
                    // Bit 0 of the mask overrides the Boolean argument. A mask of 1 with false
                    // still restarts with the failure count reset, and a mask of 0 passes the
                    // Boolean through unchanged.
                    activity.restartReader(if ((mask and 1) != 0) true else resetRetries)
                }
                267 -> {
                    val activity = args[0] as MrtdNfcActivity
                    // Builds a new view model through the factory each time. Caching it is left to
                    // the lazy holder the activity uses.
                    result = ViewModelFactory(activity).create(MrtdNfcViewModel::class.java)
                }
                else -> return null
            }
            return result
        }
    }

    /**
     * Guards the one-time scan-shown analytics event in the state handler. It is only ever set to
     * true.
     */
    @JvmField
    var scanShownTracked = false

    /**
     * Built from the flow during onCreate. It stays null before that, and every tracking call
     * passes it unchanged.
     */
    @JvmField
    var analyticsContext: AnalyticsContext? = null

    /**
     * Created in onCreate on the looper returned by the reflective call there. The onResume case
     * reads it, so onResume must not run before that creation step.
     */
    lateinit var handler: Handler

    /**
     * Null when the lookup in onCreate does not yield an NfcManager. Every use goes through ?. so
     * that case skips the NFC calls instead of throwing.
     */
    @JvmField
    var nfcManager: NfcManager? = null

    /**
     * Created on first access; the view model case reads its value and casts it.
     */
    @JvmField
    val viewModelLazy: LazyValue<*> = Lazies.of(ActivityProvider(this, 9))

    /**
     * Passed to enableReaderMode in the case that switches the reader on.
     */
    @JvmField
    val readerCallback: NfcAdapter.ReaderCallback = TagReaderCallback(this)

    /**
     * Registered while the activity is being constructed. This meets the rule that result
     * launchers must be registered before the activity starts. Selfie, face, ID-card and
     * help-for-expired screens all report back through this launcher.
     */
    @JvmField
    val flowLauncher: ResultLauncher<Intent> =
        registerForActivityResult(StartForResultContract(), ResultCallback(this, 0))

    /**
     * A separate launcher, so results from the NFC help screen arrive on their own callback, apart
     * from results of the flow's screens.
     */
    @JvmField
    val helpLauncher: ResultLauncher<Intent> =
        registerForActivityResult(StartForResultContract(), ResultCallback(this, 1))

    /** The screen change this screen asks for as it opens or closes the flow's screens. */
    fun flowArguments(): FlowArguments? = navigationMode()

    /**
     * Builds an explicit intent for the target screen and passes the launcher and the
     * screen-change arguments to the superclass helper.
     */
    fun launchWithArguments(target: Class<*>, launcher: ResultLauncher<Intent>, arguments: FlowArguments?) =
        launchForResult(Intent(this, target), launcher, arguments)

    /** Leaves the reading: the screen closes back to the flow's previous screen. */
    fun cancelFlow(arguments: FlowArguments?) = finishWith(arguments)

    /** Whether the screen comes back with an orientation that its model kept. */
    fun shouldRestoreOrientation(): Boolean = viewModel().savedOrientation() != null

    /**
     * The private helpers below only forward to dispatchInstance; the work is done in the matching
     * cases.
     */
    private fun restartReader(resetRetries: Boolean) {
        dispatchInstance(358987, resetRetries)
    }

    private fun onStep(step: Step?) {
        dispatchInstance(40100, step)
    }

    private fun stopReader() {
        dispatchInstance(146410)
    }

    private fun startScanning() {
        dispatchInstance(272623)
    }

    private fun enableReader() {
        dispatchInstance(252697)
    }

    private fun restoreOrientation() {
        dispatchInstance(113174)
    }

    private fun viewModel(): MrtdNfcViewModel {
        // Cast to a non-null view model, so this throws if the dispatcher returns null.
        return dispatchInstance(99886) as MrtdNfcViewModel
    }

    private fun findUiFragment(): MrtdNfcUiFragment? {
        return dispatchInstance(598110) as MrtdNfcUiFragment?
    }

    private fun abortSession() {
        dispatchInstance(192899)
    }

    private fun checkNfc() {
        dispatchInstance(106525)
    }

    private fun dispatchInstance(id: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // Uses the same key-derived divisor as the static dispatcher. Ids that match no case here
        // go to the superclass dispatcher with the already reduced value, not the original id.
        val reduced = id % (0x866613cd.toInt() xor RuntimeKey.value())
        when (reduced) {
            // Returns true and does nothing else, so a caller that casts the result to Boolean
            // gets true.
            58 -> result = true
            237 -> {
                // Switches the reader on only when the adapter is present, the model is ready to
                // scan, NFC is enabled and the activity is at least RESUMED, because reader mode
                // is only accepted while the activity is in the foreground.
                val stage = lifecycle.currentState
                val adapter = nfcManager?.defaultAdapter
                adapter?.isEnabled
                Objects.toString(viewModel().state().value)
                Objects.toString(stage)
                if (adapter != null && viewModel().isReadyToScan()) {
                    if (adapter.isEnabled) {
                        if (stage.isAtLeast(LifecycleStage.RESUMED)) {
                            enableReader()
                        }
                    } else {
                        // With the adapter present but NFC switched off, the state becomes
                        // NFC_DISABLED and the reader stays off. With no adapter at all this case
                        // changes nothing.
                        viewModel().setState(MrtdNfcState.NFC_DISABLED)
                    }
                }
            }
            240 -> {
                val lookup = fragmentHost()
                val runtimeKey = RuntimeKey.value()
                val fragment = lookup.findFragmentByTag(KeyTable.decode("", (runtimeKey xor 0x4ae3).toShort()))
                // Looks the fragment up by tag, and the as? cast gives null when no fragment is
                // found or the fragment has another type.
                result = fragment as? MrtdNfcUiFragment
            }
            241 -> result = viewModelLazy.value as MrtdNfcViewModel
            242 -> {
                // The type checks run in order, so a step that matches more than one type is
                // handled by the first match. The selfie step is kept on the flow before its terms
                // or tutorial screen opens.
                val step = args[0] as Step?
                if (step is SelfieStep) {
                    mrtdFlow.selfieStep = step
                    Analytics.track(StepAnalyticsEvent.SELFIE_STARTED, analyticsContext)
                    if (step.requiresTerms()) {
                        launchWithArguments(SelfieTermsActivity::class.java, flowLauncher, flowArguments())
                    } else {
                        launchWithArguments(SelfieTutorialActivity::class.java, flowLauncher, flowArguments())
                    }
                } else if (step is FaceActivationDoneStep) {
                    mrtdFlow.setFaceDoneStep(step)
                    launchWithArguments(FaceActivationDoneActivity::class.java, flowLauncher, flowArguments())
                } else if (step is IdCardActivationStep) {
                    mrtdFlow.setIdCardCompleteStep(step)
                    launchWithArguments(IdCardActivationCompleteActivity::class.java, flowLauncher, flowArguments())
                } else if (step is ReleasableStep) {
                    step.release()
                } else {
                    // Any other step, or a null one, is disposed and released if present. The
                    // screen then closes with RESULT_OK (−1).
                    step?.dispose()
                    step?.release()
                    setResult(-1)
                    finish()
                }
            }
            243 -> {
                // The current orientation is applied together with the saved one, then stored, so
                // the next restore starts from it.
                val orientation = resources.configuration.orientation
                applyOrientation(orientation, viewModel().savedOrientation())
                viewModel().setOrientation(orientation)
            }
            252 -> {
                // Clears only the flow slots that match the current flow's type; a document flow
                // also clears the identity and linked slots. The result code 12 is not set while
                // the activity is already finishing.
                val flow = mrtdFlow.currentFlow()
                if (flow is RestartableMrtdFlow) {
                    mrtdFlow.setRestartableFlow(null)
                } else if (flow is IdentityMrtdFlow) {
                    mrtdFlow.setIdentityFlow(null)
                } else if (flow is DocumentMrtdFlow) {
                    mrtdFlow.setDocumentFlow(null)
                    mrtdFlow.setIdentityFlow(null)
                    mrtdFlow.setLinkedFlow(null)
                }
                if (!isFinishing) {
                    setResult(12)
                    finish()
                }
            }
            // Only IDLE, GUIDE and INSTRUCTIONS move to SCANNING, so repeated start clicks in any
            // other state change nothing.
            260 -> if (viewModel().isInState(MrtdNfcState.IDLE, MrtdNfcState.GUIDE, MrtdNfcState.INSTRUCTIONS)) {
                viewModel().setState(MrtdNfcState.SCANNING)
            }
            263 -> {
                val manager = nfcManager
                if (manager != null) {
                    val adapter = manager.defaultAdapter
                    // The view model is told the reader is on before enableReaderMode is called.
                    // The flags 131 combine the platform reader flags NFC-A (1), NFC-B (2) and
                    // skip-NDEF-check (128).
                    if (adapter != null && adapter.isEnabled && viewModel().isReadyToScan()) {
                        viewModel().onReaderEnabled()
                        adapter.enableReaderMode(this, readerCallback, 131, null)
                    }
                }
            }
            264 -> {
                // With no manager or adapter, nothing is disabled, but the view model is still
                // told that the reader is off.
                nfcManager?.defaultAdapter?.disableReaderMode(this)
                viewModel().onReaderDisabled()
            }
            265 -> {
                val resetRetries = args[0] as Boolean
                // Stops the reader first and optionally clears the failure count, then runs the
                // NFC check again, which re-enables the reader only if all its conditions still
                // hold.
                stopReader()
                if (resetRetries) {
                    viewModel().resetReadFailures()
                }
                checkNfc()
            }
            268 -> {
                val bundle = args[0] as Bundle?
                finishOnResume = false
                super.onCreate(bundle)
                // The saved orientation is restored right after the superclass onCreate, before
                // the layout is set.
                if (shouldRestoreOrientation()) {
                    restoreOrientation()
                }
                val offsetKey = RuntimeKey.value()
                val offset = (offsetKey xor 0x7724).toShort().toInt()
                val factorKey = RuntimeKey.value()
                val factor = (factorKey xor 0x29bf).toShort().toInt()
                val argumentChars = IntArray("".length)
                val argumentIterator = CodePointIterator("")
                var argumentLength = 0
                while (argumentIterator.hasNext()) {
                    val codePoint = argumentIterator.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    // The lookup argument is built per code point as encode(((position × factor)
                    // xor offset) + decoded value).
                    argumentChars[argumentLength] =
                        codec.encode(((argumentLength * factor) xor offset) + codec.decode(codePoint))
                    argumentLength++
                }
                val decodedArgument = String(argumentChars, 0, argumentLength)
                // Resolves a class and a one-parameter method, then calls the method on this
                // activity with the decoded argument; the result becomes the NFC manager.
                val lookupClass = Class.forName(
                    ClassNameDecoder.decodePair(
                        "",
                        (ClassKey.value() xor 0xffffc8ec.toInt()).toShort(),
                        (ClassKey.value() xor 0xffffac20.toInt()).toShort()
                    )
                )
                val lookupTypes = arrayOf<Class<*>>(
                    Class.forName(TypeNameDecoder.decode("", (ShiftKey.value() xor 0xffffda2c.toInt()).toShort()))
                )
                val lookupArguments = arrayOf<Any?>(decodedArgument)
                val lookupKey = ShiftKey.value()
                val lookupMethod = lookupClass.getMethod(
                    KeyTable.unmask("", (lookupKey xor -16642).toShort()),
                    *lookupTypes
                )
                val lookupResult = try {
                    lookupMethod.isAccessible = true
                    lookupMethod.invoke(this, *lookupArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // as? leaves nfcManager null when the lookup returns anything other than an
                // NfcManager, instead of throwing.
                nfcManager = lookupResult as? NfcManager
                // The analytics context is derived from the flow before any tracking in this
                // screen can run.
                analyticsContext = AnalyticsContext.Companion.from(mrtdFlow)
                setContentView(LayoutIds.mrtdNfc)
                ScreenFlags.setup(this)
                // The flags are set up and then held straight away; the state handler later
                // releases them for indices 7 to 9.
                ScreenFlags.hold(this)
                val fragment = findUiFragment()
                // The fragment receives this activity as its presenter only if it is found and has
                // the right type.
                if (fragment != null) {
                    fragment.setPresenter(this)
                }
                // The title from the view model replaces the default title only when it is not
                // null.
                val screenTitle = viewModel().title()
                if (screenTitle != null) {
                    setTitle(screenTitle)
                }
                val messageCallback = MessageCallback(this, this)
                val firstFlowKey = FlowKey.value()
                val secondFlowKey = FlowKey.value()
                // A static no-argument method is resolved and invoked; its result must be a
                // Looper, otherwise the cast below throws ClassCastException.
                val sourceClass = Class.forName(
                    StaticNameDecoder.decodePair(
                        "",
                        (firstFlowKey xor 0x2e44).toShort(),
                        (secondFlowKey xor 0x548).toShort()
                    )
                )
                val sourceTypes = arrayOf<Class<*>>()
                val sourceArguments = arrayOf<Any?>()
                val firstShift = ShiftKey.value()
                val sourceOffset = (firstShift xor -16773).toShort().toInt()
                val secondShift = ShiftKey.value()
                val sourceBias = (secondShift xor -27226).toShort().toInt()
                val sourceChars = IntArray("".length)
                val sourceIterator = CodePointIterator("")
                var sourceLength = 0
                while (sourceIterator.hasNext()) {
                    val codePoint = sourceIterator.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    sourceChars[sourceLength] =
                        codec.encode(codec.decode(codePoint) - (sourceOffset + sourceLength) + sourceBias)
                    sourceLength++
                }
                // getDeclaredMethod only finds methods declared on that class itself, and setting
                // isAccessible lets the call reach a non-public one.
                val sourceMethod = sourceClass.getDeclaredMethod(String(sourceChars, 0, sourceLength), *sourceTypes)
                val sourceResult = try {
                    sourceMethod.isAccessible = true
                    sourceMethod.invoke(null, *sourceArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val looper = sourceResult as Looper
                // Messages on this handler go to MessageCallback, which refers to this activity.
                handler = Handler(looper, messageCallback)
                // A device with no NFC adapter is shown NFC_UNAVAILABLE as soon as the screen
                // opens.
                if (nfcManager?.defaultAdapter == null) {
                    viewModel().setState(MrtdNfcState.NFC_UNAVAILABLE)
                }
                // The three observers are bound to this activity's lifecycle and differ only by
                // their index: 0 for state, 1 for events and 2 for result codes. They are added
                // after every field is set, so their first callbacks see a fully built activity.
                val stateData = viewModel().state()
                val stateObserver = StateObserver(this, 0)
                stateData.observe(this, ObserverAdapter(stateObserver))
                val eventData = viewModel().events()
                val eventObserver = StateObserver(this, 1)
                eventData.observe(this, ObserverAdapter(eventObserver))
                val codeData = viewModel().resultCodes()
                val codeObserver = StateObserver(this, 2)
                codeData.observe(this, ObserverAdapter(codeObserver))
            }
            269 -> {
                val item = args[0] as MenuItem
                // The toolbar home button is treated as a cancel and reported as consumed; any
                // other item goes to the superclass.
                result = if (item.itemId == android.R.id.home) {
                    onCancelClicked()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            270 -> {
                // The UI message queue is paused before the superclass onPause. The reader is
                // stopped because reader mode is only valid while the activity is resumed.
                uiMessageQueue().pause()
                super.onPause()
                stopReader()
                viewModel().onPaused()
            }
            271 -> {
                super.onResume()
                // When a finish was requested while this screen was in the background, it closes
                // on resume without re-arming anything.
                if (finishOnResume) {
                    finish()
                } else {
                    val currentHandler = handler
                    // A task is built and handed to a reflectively resolved method of the handler.
                    // Afterwards the message queue is attached to the same handler, which pairs
                    // with the pause in onPause.
                    val task = ActivityTask(this, 13)
                    val firstKey = (RuntimeKey.value() xor 0x24c5).toShort()
                    val secondKey = RuntimeKey.value()
                    val runnerClass = Class.forName(
                        HiddenTextDecoder.decodePair("", firstKey, (secondKey xor 0x479b).toShort())
                    )
                    val firstOffset = OffsetKey.value()
                    val secondOffset = OffsetKey.value()
                    val runnerTypes = arrayOf<Class<*>>(
                        Class.forName(
                            TypeNameDecoder.decodePair(
                                "",
                                (firstOffset xor 0x34ef).toShort(),
                                (secondOffset xor 0x4a0a).toShort()
                            )
                        )
                    )
                    val runnerArguments = arrayOf<Any?>(task)
                    val tableKey = TableKey.value()
                    val runnerMethod = runnerClass.getMethod(
                        KeyTable.decode("", (tableKey xor -27922).toShort()),
                        *runnerTypes
                    )
                    try {
                        runnerMethod.isAccessible = true
                        runnerMethod.invoke(currentHandler, *runnerArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val queue = uiMessageQueue()
                    queue.attach(this, handler)
                }
            }
            272 -> {
                // Before the superclass onStart, a static no-argument method is resolved and
                // called. Both its class name and its method name are built per code point from
                // key-derived offsets.
                val maskKey = (MaskKey.value() xor 0xffffc256.toInt()).toShort().toInt()
                val classChars = IntArray("".length)
                val classIterator = CodePointIterator("")
                var classLength = 0
                while (classIterator.hasNext()) {
                    val codePoint = classIterator.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    // The class name is built as encode(decoded value − (position xor key)); at
                    // position 3 the subtracted amount is 3 xor key.
                    classChars[classLength] = codec.encode(codec.decode(codePoint) - (classLength xor maskKey))
                    classLength++
                }
                val startClass = Class.forName(String(classChars, 0, classLength))
                val startTypes = arrayOf<Class<*>>()
                val startArguments = arrayOf<Any?>()
                val shiftKey = ShiftKey.value()
                val nameOffset = (shiftKey xor -23992).toShort().toInt()
                val nameChars = IntArray("".length)
                val nameIterator = CodePointIterator("")
                var nameLength = 0
                while (nameIterator.hasNext()) {
                    val codePoint = nameIterator.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    nameChars[nameLength] = codec.encode(nameOffset + nameOffset + nameLength + codec.decode(codePoint))
                    nameLength++
                }
                val startMethod = startClass.getDeclaredMethod(String(nameChars, 0, nameLength), *startTypes)
                try {
                    startMethod.isAccessible = true
                    startMethod.invoke(null, *startArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                super.onStart()
            }
            1655 -> {
                val which = args[0] as Int
                // Button 0 only acts in LAUNCH_FAILED. It moves back to NFC_DISABLED and runs the
                // NFC check again; any other button goes to the superclass.
                if (which == 0) {
                    if (viewModel().isInState(MrtdNfcState.LAUNCH_FAILED)) {
                        viewModel().setState(MrtdNfcState.NFC_DISABLED)
                        checkNfc()
                    }
                } else {
                    super.onPositiveButtonClick(which)
                }
            }
            2803 -> {
                val value: MrtdNfcState? = viewModel().state().value
                // Indices 12 and 14 restart the reader. Index 21 resubmits the last face-check or
                // document event. Every other state, including null, is treated as a cancel.
                when (if (value == null) -1 else MrtdNfcStateIndex.table[value.ordinal]) {
                    12, 14 -> restartReaderWithDefaults(this, false, 1, null)
                    21 -> {
                        val event: MrtdEvent? = viewModel().events().value
                        if (event is FaceCheckEvent) {
                            viewModel().submitFaceCheck(event)
                        } else if (event is DocumentReadEvent) {
                            viewModel().submitDocument(event)
                        }
                    }
                    else -> onCancelClicked()
                }
            }
            2880 -> {
                // The click is recorded before scanning starts, so the event is sent even if the
                // state does not allow scanning to start.
                Analytics.track(
                    NfcAnalyticsEvent.START_SCAN_CLICKED,
                    mrtdFlow.currentDocument()?.documentType(),
                    analyticsContext
                )
                startScanning()
            }
            3164 -> {
                val offsetKey = OffsetKey.value()
                val offset = (offsetKey xor 0x5bc0).toShort().toInt()
                val secondChars = IntArray("".length)
                val secondIterator = CodePointIterator("")
                var secondLength = 0
                while (secondIterator.hasNext()) {
                    val codePoint = secondIterator.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    secondChars[secondLength] = codec.encode(codec.decode(codePoint) - (secondLength xor offset))
                    secondLength++
                }
                // Three candidate intent actions are prepared in a fixed order, and the loop below
                // tries them first to last.
                val actions = arrayOfNulls<String>(3)
                val secondAction = String(secondChars, 0, secondLength)
                val thirdAction = TypeNameDecoder.unmask("", (MaskKey.value() xor 0xffffd722.toInt()).toShort())
                val firstKey = RuntimeKey.value()
                val secondKey = RuntimeKey.value()
                actions[0] = ActionNameDecoder.decodePair(
                    "",
                    (firstKey xor 0x10f4).toShort(),
                    (secondKey xor 0xdc9).toShort()
                )
                actions[1] = secondAction
                actions[2] = thirdAction
                // Each candidate action is tried in turn; the first one that goes through ends the search.
                for (action in Lists.of(actions)) {
                    val intent = try {
                        Intent(action)
                    } catch (e: Exception) {
                        // A candidate whose intent, class or parameter type cannot be built is
                        // skipped without affecting the others.
                        continue
                    }
                    val classKey = ShiftKey.value()
                    val className = HiddenTextDecoder.decode("", (classKey xor -23527).toShort())
                    val actionClass = try {
                        Class.forName(className)
                    } catch (e: Exception) {
                        continue
                    }
                    val actionTypes = arrayOfNulls<Class<*>>(1)
                    val typeKey = MaskKey.value()
                    val typeName = MethodNameDecoder.decodePair(
                        "",
                        (typeKey xor -25468).toShort(),
                        (MaskKey.value() xor 0xffff89e5.toInt()).toShort()
                    )
                    try {
                        actionTypes[0] = Class.forName(typeName)
                    } catch (e: Exception) {
                        continue
                    }
                    val actionArguments = arrayOf<Any?>(intent)
                    val xorKey = XorKey.value()
                    val nameKey = (xorKey xor -9798).toShort().toInt()
                    val nameChars = IntArray("".length)
                    val nameIterator = CodePointIterator("")
                    var nameLength = 0
                    while (nameIterator.hasNext()) {
                        val codePoint = nameIterator.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        nameChars[nameLength] =
                            codec.encode(nameKey + nameKey + nameKey + nameLength + codec.decode(codePoint))
                        nameLength++
                    }
                    val methodName = String(nameChars, 0, nameLength)
                    try {
                        val actionMethod = actionClass.getMethod(methodName, *actionTypes)
                        try {
                            actionMethod.isAccessible = true
                            actionMethod.invoke(this, *actionArguments)
                            // The first call that succeeds returns at once, so later candidates
                            // are never tried and the launch-failed state is never set.
                            return null
                        } catch (e: InvocationTargetException) {
                            // An exception from the invoked method is unwrapped here. If the cause
                            // is itself an Exception, the surrounding handler catches it and moves
                            // on to the next candidate; only an Error escapes.
                            throw e.cause!!
                        }
                    } catch (e: Exception) {
                        // falls through to the next candidate
                    }
                }
                // This is reached only when every candidate failed. It shows LAUNCH_FAILED, which
                // the positive-button case later turns back into NFC_DISABLED.
                viewModel().setState(MrtdNfcState.LAUNCH_FAILED)
            }
            // Help results come back on the help launcher, kept apart from the flow launcher's
            // results.
            3241 -> helpLauncher.launch(Intent(this, MrtdNfcHelpActivity::class.java))
            // Nothing happens when the view model reports that the reading cannot be cancelled.
            // States with indices 7 to 9 also ignore cancel, the same indices for which the screen
            // flags are released.
            3485 -> if (viewModel().isCancellable()) {
                val value: MrtdNfcState? = viewModel().state().value
                when (if (value == null) -1 else MrtdNfcStateIndex.table[value.ordinal]) {
                    1, 3, 11, 12, 14, 15, 16, 17, 18, 19, 20, 21, 22 -> {
                        stopReader()
                        cancelFlow(flowArguments())
                    }
                    7, 8, 9 -> {
                    }
                    // For indices 10 and 23 to 26, result code 1 is set before the screen is left,
                    // so the caller can tell these exits from a plain cancel.
                    10, 23, 24, 25, 26 -> {
                        stopReader()
                        setResult(1)
                        cancelFlow(flowArguments())
                    }
                    else -> {
                        stopReader()
                        cancelFlow(flowArguments())
                    }
                }
            }
            4171 -> if (viewModel().isInState(MrtdNfcState.COMPLETED)) {
                // Only the COMPLETED state acts. The completed step is cleared first, and the next
                // move depends on which flow type comes first among the checks.
                mrtdFlow.setCompletedStep(null)
                val flow = mrtdFlow.currentFlow()
                if (flow is RestartableMrtdFlow) {
                    // RESTARTING is set before the flow restarts, and the restartable slot is
                    // cleared afterwards.
                    viewModel().setState(MrtdNfcState.RESTARTING)
                    flow.restart()
                    mrtdFlow.setRestartableFlow(null)
                } else if (flow is FinishingMrtdFlow) {
                    // A finishing flow returns RESULT_OK (−1), unless the screen is already
                    // closing.
                    if (!isFinishing) {
                        setResult(-1)
                        finish()
                    }
                } else if (flow is DocumentMrtdFlow) {
                    // A document flow resumes in a coroutine tied to this activity's scope,
                    // instead of running on the calling thread.
                    CoroutineLauncher.launch(
                        ScopeProvider.of(this),
                        null,
                        null,
                        ResumeFlowBlock(flow, this, null),
                        3,
                        null
                    )
                }
            }
            4692 -> {
                val builder = args[0] as DialogBuilder
                val which = args[1] as Int
                // Button index 0 gets a title and a message whose string resources are looked up
                // by names decoded per code point; any other index keeps the superclass dialog.
                if (which == 0) {
                    val flowKey = FlowKey.value()
                    val titleOffset = (flowKey xor 0x3fa0).toShort().toInt()
                    val titleChars = IntArray("".length)
                    val titleIterator = CodePointIterator("")
                    var titleLength = 0
                    while (titleIterator.hasNext()) {
                        val codePoint = titleIterator.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // Each title character is encode(decoded value − (offset + position));
                        // each message character adds (key xor position) instead.
                        titleChars[titleLength] = codec.encode(codec.decode(codePoint) - (titleOffset + titleLength))
                        titleLength++
                    }
                    val titled = builder.setTitle(StringIds.byName(String(titleChars, 0, titleLength)))
                    val messageKey = (TableKey.value() xor 0xffffbaae.toInt()).toShort().toInt()
                    val messageChars = IntArray("".length)
                    val messageIterator = CodePointIterator("")
                    var messageLength = 0
                    while (messageIterator.hasNext()) {
                        val codePoint = messageIterator.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val mixed = messageKey xor messageLength
                        messageChars[messageLength] = codec.encode(mixed + codec.decode(codePoint))
                        messageLength++
                    }
                    titled.setMessage(StringIds.byName(String(messageChars, 0, messageLength)))
                } else {
                    super.configureDialog(builder, which)
                }
            }
            4816 -> {
                Analytics.track(
                    NfcAnalyticsEvent.SCAN_AGAIN_CLICKED,
                    mrtdFlow.currentDocument()?.documentType(),
                    analyticsContext
                )
                startScanning()
            }
            5324 -> {
                val message = args[0] as Message
                // The incoming message is wrapped as a security code request and stored on the
                // flow before the security code screen opens, so that screen can read it from the
                // flow.
                mrtdFlow.securityCode = SecurityCodeRequest(message)
                openActivity(SecurityCodeActivity::class.java)
            }
            6341 -> {
                Analytics.track(
                    NfcAnalyticsEvent.RETRY_READ_CLICKED,
                    mrtdFlow.currentDocument()?.documentType(),
                    analyticsContext
                )
                // The retry click is recorded before the view model retries.
                viewModel().retryRead()
            }
            else -> return super.dispatch(reduced, *args)
        }
        return result
    }

    public override fun onCreate(bundle: Bundle?) {
        // Lifecycle and UI callbacks below all go through dispatchInstance. None of them calls
        // super directly, so any superclass work has to happen inside the matching case.
        dispatchInstance(478564, bundle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Cast to a non-null Boolean, so the matching case has to produce a result.
        return dispatchInstance(358991, item) as Boolean
    }

    public override fun onPause() {
        dispatchInstance(246061)
    }

    override fun onPositiveButtonClick(which: Int) {
        dispatchInstance(619454, which)
    }

    public override fun onResume() {
        dispatchInstance(20200)
    }

    public override fun onStart() {
        dispatchInstance(644643)
    }

    override fun onTryAgainClicked() {
        dispatchInstance(168878)
    }

    override fun onStartScanClicked() {
        dispatchInstance(388174)
    }

    override fun onLaunchActionClicked() {
        dispatchInstance(182525)
    }

    override fun onHelpClicked() {
        dispatchInstance(109529)
    }

    override fun onCancelClicked() {
        dispatchInstance(355564)
    }

    override fun onContinueClicked() {
        dispatchInstance(17457)
    }

    override fun configureDialog(builder: DialogBuilder, which: Int) {
        dispatchInstance(17978, builder, which)
    }

    override fun onScanAgainClicked() {
        dispatchInstance(157605)
    }

    override fun onMessage(message: Message) {
        dispatchInstance(450405, message)
    }

    /**
     * Calls from the superclass to dispatch reach this activity's cases first. Only ids that match
     * none of them go back to the superclass.
     */
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return dispatchInstance(id, *args)
    }

    override fun handlesBackNavigation(): Boolean {
        // Cast to a non-null Boolean, so this throws if the dispatcher returns null.
        return dispatchInstance(524855) as Boolean
    }

    override fun onRetryReadClicked() {
        dispatchInstance(205631)
    }
}
