/*
 * Runs the start-up screen. onCreate binds the application's shared account, builds a Handler
 * around StartupMessageHandler, a dialog queue and a Compose root, then posts startupRunnable 750
 * ms later. Most member bodies sit in integer-keyed when tables: the instance dispatch falls
 * through to dispatchAction and then to the superclass, while the companion's dispatch and
 * dispatchStatic pass unmatched keys to each other. Handler messages arrive in onStartupMessage,
 * dialog buttons in onPositiveButtonClick and onNegativeButtonClick, and returning screens in
 * onActivityResult; these paths end by setting a result, finishing or queueing another dialog.
 * Every lateinit field is assigned in onCreate, so nothing that reads account, handler or
 * dialogQueue may run before it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.weltatro.bus.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.opengl.GLException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ComposeState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.ActionEvent
import app.ui.ActionKind
import app.ui.ActionKind2
import app.ui.ActionType
import app.ui.ActivationMessage
import app.ui.ActivityController
// (in the tree, out of the build: waits for RetainedSessionHandler/DisposableOwner) import app.ui.ActivityInitializer
import app.ui.ActivityMarker
import app.ui.ActivityRoute
import app.ui.ActivityRouter
import androidx.lifecycle.lifecycleScope
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AuthRequestHandle
import app.ui.BankIdBridge
import app.ui.BaseRequest
import app.ui.BiConsumerDispatcher
import app.ui.BiasSource
import app.ui.CloseHandler as BoundAction // the close action's type here (app.ui.BoundAction is a three-argument lambda)
// (names nothing of the tree) import app.ui.ByteCodec
import app.ui.CallbackMessage
import app.ui.CameraActivityRouter
import app.ui.CharCodec
import app.ui.CharDecoder
import androidx.compose.runtime.Composer as ClickAction
import app.ui.CloseAction
import app.ui.CloseHandler
import app.ui.CodePointIterator
import app.ui.ComposableLambdas
import app.ui.ComposerHelper
import app.ui.Constants
import app.ui.ContentDefaults
import androidx.compose.runtime.internal.ComposableLambda as ContentLambda // the library's composable lambda
import app.ui.ContentStyle
import app.ui.Controller2
import kotlinx.coroutines.Dispatchers
import app.ui.CoroutineLauncher
// (waits for its checks) import app.ui.DebugGuard3
import androidx.compose.foundation.layout.PaddingValues as Density2
import app.ui.Destination
// (names a video spec builder of another form; nothing here uses it) import app.ui.DialogBuilder
import app.ui.DialogHost
import app.ui.DispatchSeed
import app.ui.DisposableEffects
import app.ui.EventKey
// (names nothing of the tree) import app.ui.EventKeyHolder
// (names nothing of the tree) import app.ui.EventLog
import app.ui.EventQueue
// (names nothing of the tree) import app.ui.EventRecord
import app.ui.EventType
import app.ui.FailureStep
import app.ui.Flags
import app.ui.FlowCollectors
import app.ui.FlowStates
// (names nothing of the tree) import app.ui.FontScaleEffect
import app.ui.HolderUpdater
import app.ui.IdCardRequest
import app.ui.IdentityCallback
import app.ui.IdleAction
import app.ui.InfoDecoder
import androidx.compose.foundation.layout.PaddingValues as InsetValues
import app.ui.IntentMessage
import app.ui.KeyDecoder
import app.ui.KeyProvider
import app.ui.KeyProvider3
import app.ui.KeySeed
import app.ui.KeyTable
import app.ui.LabelDecoder
import app.ui.LaunchRequest
// (names nothing of the tree) import app.ui.LaunchResultObserver
import app.ui.LaunchTarget
import androidx.lifecycle.LifecycleOwner as LayoutBinding
import androidx.compose.foundation.layout.PaddingValues as LayoutOptions
import androidx.lifecycle.Lifecycle.Event as LayoutScope
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleEventObserver as LifecycleEventListener
import app.ui.LifecycleLocals
import androidx.lifecycle.LifecycleOwner as LifecycleSource
import app.ui.LoadAction
import support.LoadState as LoadState2
import androidx.compose.runtime.CompositionLocal as LocalKey
import app.ui.LocationPermission
import app.ui.MaskSource
import app.ui.MessageEvent
import app.ui.MessageHandler
import app.ui.MessageWrapper
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.ui.MrtdMessage
import app.ui.MrtdSession
import app.ui.NameDecoder
import app.ui.NameSeed
import app.ui.NamedLists
import app.ui.NativeHandle
import app.ui.NavigationTarget
import app.ui.NetworkStatus
import app.ui.NodeBase
import app.ui.ObserverAdapter
import app.ui.StartupValueCallback
import app.ui.ObserverFactory
// (names nothing of the tree) import app.ui.OptionList
import app.ui.OrderResultCallback
import androidx.compose.foundation.layout.padding
import app.ui.PcgRandom
import app.ui.PendingRequest
import app.ui.PlatformChecks
import app.ui.ProgressDialogState
import app.ui.Destination as PromptEvent
import app.ui.PropertyLoader
import app.ui.ReflectionUtils2
import app.ui.RememberSupport
import androidx.lifecycle.Lifecycle.Event as RenderScope
import app.ui.RequestOptions
import app.ui.ResultCallback
import app.ui.ActionType as ResultEvent
import app.ui.RouteStep
import app.ui.SaltSource
import app.ui.ScreenActionCallback
import app.ui.PendingRequest as ScreenEvent
import app.ui.ScreenScaffold
import androidx.lifecycle.LifecycleOwner as ScreenState
import app.ui.ScreenTransition
// (names nothing of the tree) import app.ui.SecureRequestDefaults
import app.ui.SeedGenerator
import app.ui.SeedGenerator2
import app.ui.SeedSource
import app.ui.SeedSource2
import app.ui.SeedSource3
import app.ui.SeededRandom
import app.ui.IntentExtras3
import app.ui.SessionEvent
// (names nothing of the tree) import app.ui.SessionRegistry
import app.ui.ShiftSource
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.SlotStore
import app.ui.StartupAction
import app.ui.StartupActivityCoroutine
// (in the tree, out of the build: the navigator's alpha stands nowhere; its call passes no alpha) import app.ui.StartupAnimationCoroutine
import app.ui.StartupBodyContent
import app.ui.StartupCallback2
import app.ui.StartupCompanion
import app.ui.StartupContract
import app.ui.StartupCoroutine
import app.ui.StartupDialogClickListener
import app.ui.StartupDialogQueue
import app.ui.SessionEvent as StartupEvent
import app.ui.ContentLayoutCalls
// (in the tree, out of the build: waits for the navigator's clientRequestFailed...; the file holds a function of another form) import app.ui.StartupInitializer
// (in the tree, out of the build: the navigator's setPendingStep/setCurrentStep stand nowhere) import app.ui.StartupJob
import app.ui.StartupLocationCoroutine
import app.ui.StartupMessageHandler
import app.ui.ActivityRouter as StartupPrompt
import app.ui.StartupRootContent
import app.ui.StartupRunnable
import app.ui.StartupSettings
import app.ui.startupStep
import app.ui.StartupViewModel
import app.ui.StatusSurface
// (names nothing of the tree) import app.ui.StatusTexts
import app.ui.ActionEvent as StatusUpdate
import app.ui.StepSource
import app.ui.StepUpRequest
import app.ui.StopLoadingAction
// (names nothing of the tree) import app.ui.StringCombiner
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.StringDecoder2
import app.ui.StringDecoder3
import app.ui.StringDecoder4
import app.ui.StringDecoder5
import app.ui.StringDecoder6
import app.ui.StringIndexMap
import app.ui.SuccessResult
import kotlin.coroutines.Continuation
import app.ui.TextDecoder
// (names nothing of the tree) import app.ui.TextResources
import app.ui.TransferMessage
import androidx.compose.ui.Modifier
import app.ui.UiStrings
import app.ui.UrlParser
import app.ui.ValueBuilder2
import app.ui.ValueProducer
import app.ui.ZipEntryVerifier
// (names nothing of the tree) import app.ui.elementVisitorPlaceholder
import com.weltatro.bus.activities.activation.ActivationWaitActivity
import com.weltatro.bus.activities.activation.SecurityCodeActivity
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.bus.activities.preferences.AboutActivity
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity
import com.weltatro.bus.activities.qr.ScanQrCodeActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.ReconnectingActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.application.Referrer
import com.weltatro.bus.location.GeolocationListener
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.UiMessageQueue
import com.weltatro.cava.steps.Step
import java.io.NotSerializableException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import app.ui.Account
import support.ActionAdapter
import app.ui.ClassNameDecoder
import support.ComposeLambdas
import support.ContentHost
// (names nothing of the tree) import support.ContextWatcher
import support.DialogAction
import support.DialogClickListeners
import support.DialogSpec
import support.DialogType
import support.LoadState
import app.ui.MaskProvider
import app.ui.MethodNameDecoder
import support.NonceProvider
import support.OffsetProvider
import app.ui.SaltProvider
import app.ui.ShiftProvider
import support.StartupExtras
import support.StartupMessages
import support.StartupStep
import app.ui.StringUnmasker
import androidx.activity.enableEdgeToEdge
import support.TextSource
import com.weltatro.bus.storage.KeyValueStore
import support.TweakProvider

/**
 * Start-up screen: routes activity results, dialog buttons and handler messages.
 */
@ActivityMarker
open class StartupActivity : BankIDActivity(), Controller2, MessageHandler, StartupContract, ActivityController, StartupMessages, DialogClickListeners {


    /**
     * Built in init as StartupRunnable(this, 0), so it exists before onCreate posts it 750 ms
     * later on handler. Cases 270 and 281 and stopTimers remove it again, and result code 2 in
     * onActivityResult posts it anew.
     */
    @JvmField val startupRunnable: Runnable

    @JvmField var alertDialog: AlertDialog? = null
    @JvmField var propertyLoader: PropertyLoader? = null
    /**
     * Set in dispatch case 318 from the launching intent, or to a fresh Referrer(this) when the
     * intent carries none. Case 323 passes its uri and text along with the order and clears it
     * once the order is not cancelled.
     */
    @JvmField var referrer: Referrer? = null
    // (in the tree, out of the build: waits for ActivityInitializer) @JvmField val holder: Lazy<*> = lazy(
        // (in the tree, out of the build: waits for ActivityInitializer) ActivityInitializer(this, 1))

    @JvmField var mainHandler: Handler? = null

    @JvmField var token: String? = null
    @JvmField var pendingToken: String? = null
    @JvmField var enrolling: Boolean = false
    @JvmField var attempts: Int = 0
    @JvmField var ready: Boolean = false
    /**
     * Set by case 83 when the start handler is busy, so that case 281 later queues the RETRY
     * dialog 11 instead of resetting. Cases 281 and 306 clear it, and case 307 hands its value to
     * the model's setResult.
     */
    @JvmField var awaitingNavigation: Boolean = false
    @JvmField var stage: Int = 0
    /**
     * Becomes true at the end of the resume body (case 348). From then on, case 245 skips
     * setStep(132) and resetSession while the model still holds an activation.
     */
    @JvmField var pendingRetry: Boolean = false

    init {
        // Kind 0 of StartupRunnable; onCreate builds delayedTask from the same class with kind 1,
        // so the two runnables differ only by that number.
        startupRunnable = StartupRunnable(this, 0)
    }

    

    // Each helper forwards to the shared dispatcher with its routine id.
    private fun onFinish(arg0: android.os.Message) { dispatch(172985, arg0) }

    /**
     * Reached from onStartupMessage for message what 36.
     */
    private fun onRetry(arg0: android.os.Message) { dispatch(159705, arg0) }

    /**
     * Called by case 250 between runAction604760 and runAction172980, as part of that case's fixed
     * teardown order.
     */
    private fun clearRetry() { dispatch(378905) }

    /**
     * Called only by case 245, after setStep(132), when there is no activation or the first resume
     * has not completed yet.
     */
    private fun resetSession() { dispatch(40102) }

    /**
     * Called from onActivityResult for request codes 7, 10, 11 and 12 while an auto-start is
     * pending. Its argument is the identity read before account.clearState ran.
     */
    private fun applyToken(arg0: String?) { dispatch(93284, arg0) }

    private fun clearSession() { dispatch(166401) }

    /**
     * Runs first among the routines that case 250 calls after it clears the model's message,
     * intent data, callback and state.
     */
    private fun cancelUnfinishedEnrollment() { dispatch(631330) }

    /**
     * Reached from dispatchStatic case 328 with the clicked dialog. When the magnitude of
     * dispatch's divisor exceeds 306, the id keeps its value and lands on dispatch case 306, which
     * dismisses the dialog.
     */
    private fun closeDialog(arg0: android.content.DialogInterface?) { dispatch(306, arg0) }

    /**
     * Also reached when dispatchStatic case 324 posts message what 53 for a FailureStep, because
     * onStartupMessage forwards what 53 here.
     */
    override fun onMessage(message: android.os.Message) { dispatch(372276, message) }

    private fun setStage(arg0: Int) { dispatch(412182, arg0) }

    /**
     * The dispatcher's answer is cast with as Boolean, so a null or non-Boolean result throws
     * here. Cases 3768 and 4618 and handleRetry drop the value, while case 5671 returns it.
     */
    private fun sendAutoStartToken(): Boolean { return dispatch(564978) as Boolean }






    private fun updateState(value: Int) {
        dispatch(86664, value)
    }

    private fun refreshPayload() {
        dispatch(538397)
    }

    /**
     * Called from companion dispatch case 251, with the activity as its argument.
     */
    private fun refreshFailure() {
        dispatch(584897)
    }

    // Bodies are routed through the shared dispatcher by operation code.


    @JvmField
    var flag: Boolean = false

    /**
     * Read only by case 250: a nonzero count clears the model's intent data after the teardown
     * routines have run.
     */
    @JvmField
    var pendingCount: Int = 0


    // Routes member calls by id; ids not handled here go to the superclass.
    private fun dispatchAction(action: Int, vararg payloads: Any?): Any? {
        // Stays null for every case except 5671, 6326 and 6641, which store a Boolean; all other
        // cases return null to their caller.
        var result: Boolean? = null
        // The remainder picks the case. Kotlin % keeps the sign of the dividend, so 7 % -5 is 2
        // and -7 % 5 is -2. The divisor here is built from SlotStore.slot1(), not from the
        // Constants.value() that the calling dispatch used, so an unmatched id reaches the
        // superclass already reduced twice.
        val memberId = action % (0x866613cd.toInt() xor SlotStore.slot1())
        when (memberId) {
            // Stores the message as the model's callback first. It is kept only while the screen
            // is not finishing and the model has neither a pending request nor a pending result;
            // otherwise the callback is set back to null at once.
            83 -> {
                (payloads[0] as Message).let { msg ->
                    authModel.setCallback(CallbackMessage(msg))
                    if (!isFinishing && !authModel.hasPendingRequest() && !authModel.hasPendingResult()) {
                        // A busy start handler defers the notice: awaitingNavigation makes case
                        // 281 queue dialog 11 later. An idle handler gets the notice dialog
                        // DIALOG_QR_NO (11) queued now.
                        if (startupHandler.isBusy()) {
                            awaitingNavigation = true
                        } else {
                            dialogQueue.queueDialog(ActionKind2.notice, DIALOG_QR_NO, 0, 0)
                        }
                    } else {
                        authModel.setCallback(null)
                    }
                }
            }
            // Acts only while an activation is set. The handler state is reset and
            // StartupActivityCoroutine is launched on lifecycleScope before the activation is
            // cleared, so a second call does nothing until a new activation arrives.
            244 -> {
                if (authModel.activation != null) {
                    startupHandler.resetState()
                    CoroutineLauncher.launch(lifecycleScope, null, null, StartupActivityCoroutine(this, null), 3, null)
                    authModel.activation = null
                }
            }
            // Cancels the failure signal's current value, then clears and nulls the pending
            // request. With no activation, or before the first resume has set pendingRetry, it
            // also moves to step 132 and resets the session; with both present, the session is
            // left as it is.
            245 -> {
                authModel.failureSignal.value?.cancel(); authModel.clearPending(); authModel.setPending(null)
                if (authModel.activation == null || !pendingRetry) { setStep(132); resetSession() }
                // (waits for StartupJob, out of the build; the account's getState/getFailure stand nowhere) val state = authModel.getState(); val errorInfo = authModel.getFailure()
                // (waits for StartupJob, out of the build) CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, null, StartupJob(errorInfo, this, state, null), 2, null)
            }
            // Runs StartupCoroutine on Dispatchers.IO within lifecycleScope, so it is cancelled
            // together with the activity's lifecycle.
            246 -> {
                CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, null, StartupCoroutine(this, null), 2, null)
            }
            // Acts only with a pending request. After markPending, exactly one of two things
            // happens: the failure signal's value is cancelled when one is set, or the pending
            // request itself is failed when none is.
            247 -> {
                authModel.getPendingRequest()?.let { pending ->
                    startupHandler.markPending(); val queue = authModel.failureSignal.value
                    if (queue != null) queue.cancel() else pending.fail()
                }
            }
            248 -> {
                // (waits for StartupInitializer, out of the build) CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, null, StartupInitializer(this, null), 2, null)
            }
            249 -> {
                // Same launch pattern as case 246, with StartupLocationCoroutine on
                // Dispatchers.IO.
                CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, null, StartupLocationCoroutine(this, null), 2, null)
            }
            // Clears four model slots, then runs five routines in a fixed order. The start-up
            // ready flag is reset only when no pending action remains, so a queued action keeps
            // the ready state.
            250 -> {
                authModel.setPendingMessage(null); authModel.setIntentData(null); authModel.setCallback(null); authModel.setState(null)
                cancelUnfinishedEnrollment(); runAction604760(); clearRetry(); runAction172980(); runAction266001()
                if (authModel.isStartupReady && authModel.getPendingAction() == null) authModel.isStartupReady = false
                if (pendingCount != 0) authModel.setIntentData(null)
            }
            // A request whose code() is 1 has its pending message cleared; any other code, or no
            // active request, leaves the model alone. Case 3072 starts with the same test.
            254 -> {
                val state = authModel.activeRequest()
                if (state != null && 1 == state.code()) authModel.clearPendingMessage()
            }
            // Calls super.onResume() first, so this is the resume body. A static no-argument
            // method, named by text built in the loops below, is then called reflectively, and a
            // true answer makes a second class's method run on this activity. Afterwards an
            // initialized model attaches the message queue to handler and runs routine 53399,
            // while an uninitialized one runs runPendingStep.
            348 -> {
                super.onResume()
                // Class and method names are decoded at runtime and invoked reflectively.
                val classKey = (SeededRandom.next() xor 0xffffd928.toInt()).toShort().toInt()
                val classSeed = SeededRandom.next()
                // (a or b) and (a.inv() or b.inv()) equals a xor b, so this is the seed xored with
                // -12342. toShort().toInt() then keeps the low 16 bits and sign-extends them,
                // turning 0x18000 into -32768.
                val classStep = ((classSeed or 0xffffcfca.toInt()) and (classSeed.inv() or (-12342).inv())).toShort().toInt()
                // The array has one slot per char of the source text, and the loop writes one slot
                // per code point. String(classCodes, 0, classIndex) therefore uses only the filled
                // part.
                val classCodes = IntArray("".length)
                val classCursor = StringCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val codec = CharCodec.of(ch)
                    val code = codec.toCode(ch)
                    val tableKey = KeyTable.KEYS[classIndex % KeyTable.KEYS.size].toInt()
                    val offset = classIndex * classStep
                    // (x and k) + (x or k) equals x + k; for example, (5 and 3) + (5 or 3) = 1 + 7
                    // = 8. Each code is therefore lowered by the table key xored with classIndex *
                    // classStep + classKey.
                    classCodes[classIndex] = codec.fromCode(code - (tableKey xor ((offset and classKey) + (offset or classKey))))
                    // The same identity with 1 adds one: for classIndex 4 it gives (4 and 1) + (4
                    // or 1) = 0 + 5 = 5.
                    classIndex = (classIndex and 1) + (classIndex or 1)
                }
                // Class.forName throws ClassNotFoundException for a name that resolves to no
                // class. Nothing here catches it, so it leaves onResume.
                val guardClass = Class.forName(String(classCodes, 0, classIndex))
                val parameterTypes = arrayOf<Class<*>>()
                val arguments = arrayOf<Any?>()
                val methodSeed = SeedSource2.next()
                val methodKey = ((methodSeed or 0xffffe1c2.toInt()) and (methodSeed.inv() or (-7742).inv())).toShort().toInt()
                val methodCodes = IntArray("".length)
                val methodCursor = StringCursor("")
                var methodIndex = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val codec = CharCodec.of(ch)
                    val code = codec.toCode(ch)
                    // The and/or identity doubles methodKey, the first carry loop adds methodKey
                    // once more, and the second adds methodIndex, giving 3 * methodKey +
                    // methodIndex. The loops add by xor with a shifted and: 6 plus 3 runs 5 with
                    // carry 4, then 1 with carry 8, then 9 with carry 0.
                    var sum = (methodKey and methodKey) + (methodKey or methodKey)
                    var carry = methodKey
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    var indexCarry = methodIndex
                    while (indexCarry != 0) {
                        val partial = sum xor indexCarry
                        indexCarry = (sum and indexCarry) shl 1
                        sum = partial
                    }
                    methodCodes[methodIndex] = codec.fromCode(sum + code)
                    var increment = 1
                    // The same carry loop adds 1 to methodIndex; this is the loop's only advance.
                    while (increment != 0) {
                        val partial = methodIndex xor increment
                        increment = (methodIndex and increment) shl 1
                        methodIndex = partial
                    }
                }
                // getDeclaredMethod looks only at methods declared on guardClass itself, of any
                // visibility, which is why isAccessible is set before invoke.
                val guardMethod: Method = guardClass.getDeclaredMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
                val guardResult = try {
                    guardMethod.isAccessible = true
                    // A null receiver is accepted only by a static method.
                    // InvocationTargetException is unwrapped so that the callee's own exception
                    // leaves this case; a wrapper with no cause throws NullPointerException from
                    // the !! instead.
                    guardMethod.invoke(null, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A non-Boolean return throws ClassCastException here. Only true runs the second
                // reflective call.
                if (guardResult as Boolean) {
                    val actionKey = (PcgRandom.next() xor 0x5440).toShort().toInt()
                    val actionSeed = PcgRandom.next()
                    val actionStep = ((9637.inv() and actionSeed) or (actionSeed.inv() and 0x25a5)).toShort().toInt()
                    val actionCodes = IntArray("".length)
                    val actionCursor = StringCursor("")
                    var actionIndex = 0
                    while (actionCursor.hasNext()) {
                        val ch = actionCursor.next()
                        val codec = CharCodec.of(ch)
                        val code = codec.toCode(ch)
                        val offset = actionIndex * actionStep
                        // (k.inv() and o) or (o.inv() and k) is k xor o; for example, 6 and 3 give
                        // 1 or 4, which is 5. The next line adds the code by the and/or identity.
                        val mask = (actionKey.inv() and offset) or (offset.inv() and actionKey)
                        actionCodes[actionIndex] = codec.fromCode((mask and code) + (mask or code))
                        actionIndex++
                    }
                    val actionClass = Class.forName(String(actionCodes, 0, actionIndex))
                    val actionParameterTypes = arrayOf<Class<*>>()
                    val actionArguments = arrayOf<Any?>()
                    val nameSeed = PcgRandom.next()
                    val actionMethod: Method = actionClass.getDeclaredMethod(ReflectionUtils2.decode("",
                            ((nameSeed or 0x6c5e) and (nameSeed.inv() or 27742.inv())).toShort(), (PcgRandom.next() xor 0x2ec1).toShort()), *actionParameterTypes)
                    try {
                        actionMethod.isAccessible = true
                        // Unlike the first call, this method is invoked on the activity itself,
                        // with no arguments.
                        actionMethod.invoke(this, *actionArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                // The UI message queue is attached to handler before routine 53399 runs, so that
                // routine starts with the queue already bound.
                if (authModel.initialized) {
                    val queue: UiMessageQueue = messageQueue()
                    queue.attach(this, handler)
                    runAction53399()
                } else {
                    runPendingStep()
                }
                // Set after either branch, so case 245 sees it as true from the first completed
                // resume on.
                pendingRetry = true
            }
            // Body of the start callback: super.onStart(), then the STARTED analytics event, then
            // bindControls.
            349 -> {
                // (names nothing of the tree) SessionRegistry.pump()
                // (waits for DebugGuard3's checks: ProcessUtils/ZipEntryVerifier/CacheUtils.check stand nowhere) DebugGuard3.enforce()
                super.onStart()
                Analytics.log(AnalyticsEvent.STARTED)
                bindControls()
            }
            350 -> {
                // Body of the stop callback: super.onStop() comes first, then setStep(0x91), which
                // is step 145.
                super.onStop(); setStep(0x91)
            }
            // Same code-1 test as case 254. Otherwise the options menu is rebuilt and sessionState
            // becomes ready, which releasePendingAction reads.
            3072 -> {
                val state = authModel.activeRequest()
                if (state != null && 1 == state.code()) authModel.clearPendingMessage()
                else { invalidateOptionsMenu(); sessionState.value = LoadState2.ready }
                val model = authModel
                // The flag is cleared before dialog 108 is queued, so a later call finds it false
                // and the error dialog is queued once per setting of the flag. Case 3149 repeats
                // this.
                if (model.pendingErrorDialog) {
                    model.pendingErrorDialog = false
                    dialogQueue.queueDialog(ActionKind2.ready, 108, 0, 0)
                }
            }
            3149 -> {
                val model = authModel
                if (model.pendingErrorDialog) {
                    model.pendingErrorDialog = false
                    dialogQueue.queueDialog(ActionKind2.ready, 108, 0, 0)
                }
                // After the error-dialog check, the handler gets the message id from
                // StartupMessageHandler.MSG_ENROLL_STOP, not from this class's own MSG_ENROLL_STOP
                // constant.
                handler.sendMessage(Message.obtain(null, StartupMessageHandler.MSG_ENROLL_STOP))
            }
            // Wraps the incoming message as the model's intent data.
            3463 -> {
                (payloads[0] as Message).let { msg ->
                    authModel.setIntentData(IntentMessage(msg))
                    val request = LaunchRequest(LaunchTarget.PRIMARY, 3)
                    // (names nothing of the tree) activityLauncher().launch(this, request).observe(this, LaunchResultObserver(request, this))
                }
            }
            3768 -> {
                // With an auto-start pending, the token is sent and its Boolean is dropped;
                // otherwise handler receives the enrol-stop message instead.
                if (isAutoStartPending()) sendAutoStartToken()
                else { handler.sendMessage(Message.obtain(null, StartupMessageHandler.MSG_ENROLL_STOP)) }
            }
            4308 -> {
                refresh()
            }
            4446 -> {
                flag = payloads[0] as Boolean
            }
            4618 -> {
                sendAutoStartToken()
            }
            // Only IllegalStateException from register is caught; it clears the model state and
            // finishes. Any other exception leaves the dispatch.
            5381 -> {
                try {
                    identityObserver.register()
                } catch (e: IllegalStateException) {
                    authModel.clearState()
                    finish()
                }
            }
            5671 -> {
                // False when no auto-start is pending; otherwise the token send's own Boolean.
                result = if (isAutoStartPending()) sendAutoStartToken() else false
            }
            // Returns true only when startupBlocked is false and the reflective check answers
            // false. A set startupBlocked or a true answer both clear the model state, call
            // finish() and return false; while blocked, the check is skipped entirely.
            6326 -> {
                val allowed: Boolean
                if (!startupBlocked) {
                    val guardClass = Class.forName(StringCrypt.decode("", (SeedSource.next() xor 0x2c6a).toShort()))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any?>()
                    val guardMethod: Method = guardClass.getDeclaredMethod(StringDecoder.decode("",
                            (SeedSource3.next() xor 0xffffd1a8.toInt()).toShort()), *parameterTypes)
                    val guardResult = try {
                        guardMethod.isAccessible = true
                        guardMethod.invoke(null, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // guardResult must be a Boolean; the cast throws for anything else.
                    if (!(guardResult as Boolean)) {
                        allowed = true
                    } else {
                        authModel.clearState()
                        finish()
                        allowed = false
                    }
                } else {
                    authModel.clearState()
                    finish()
                    allowed = false
                }
                result = allowed
            }
            // Starts from handled = true. Trace: not blocked and the check answers false, so
            // finished is false, the activity is not finishing, and the result is false. Blocked
            // instead calls finish(), isFinishing turns true, the message is discarded from the
            // queue, and the result stays true.
            6641 -> {
                val message = payloads[0] as Message
                val blocked = startupBlocked
                var handled = true
                val finished: Boolean
                if (!blocked) {
                    val seed = SlotStore.slot1()
                    val classKey = ((28111.inv() and seed) or (seed.inv() and 0x6dcf)).toShort().toInt()
                    val classCodes = IntArray("".length)
                    val classCursor = StringCursor("")
                    var classIndex = 0
                    while (classCursor.hasNext()) {
                        val ch = classCursor.next()
                        val codec = CharCodec.of(ch)
                        // Each code is lowered by classKey xor classIndex.
                        classCodes[classIndex] = codec.fromCode(codec.toCode(ch) - (classKey xor classIndex))
                        classIndex++
                    }
                    val guardClass = Class.forName(String(classCodes, 0, classIndex))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any?>()
                    val nameSeed = SeedSource3.next()
                    val guardMethod: Method = guardClass.getDeclaredMethod(ZipEntryVerifier.decrypt("",
                            (((-11384).inv() and nameSeed) or (nameSeed.inv() and 0x2c77.inv())).toShort()), *parameterTypes)
                    val guardResult = try {
                        guardMethod.isAccessible = true
                        guardMethod.invoke(null, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    if (!(guardResult as Boolean)) {
                        finished = false
                    } else {
                        authModel.clearState()
                        finish()
                        finished = true
                    }
                } else {
                    authModel.clearState()
                    finish()
                    finished = true
                }
                // isFinishing is read after the branches, so a finish() called above already
                // counts: the message is dropped from the queue rather than reported.
                if (isFinishing) {
                    messageQueue().discardMessage(message)
                } else {
                    handled = finished
                }
                result = handled
            }
            else -> return super.dispatch(memberId, *payloads)
        }
        return result
    }




    // Index of the choice picked in the selection dialog.
    @JvmField
    var selectedIndex: Int = 0

    private fun handleStepMessage(message: Message) {
        dispatch(332424, message)
    }

    private fun handleErrorMessage(message: Message) {
        dispatch(637997, message)
    }

    private fun setupViews() {
        dispatch(40133)
    }

    fun getViewModel(): StartupViewModel = obtainViewModel(this)

    private fun currentViewModel(): StartupViewModel {
        return dispatch(172979) as StartupViewModel
    }

    private fun resumeFlow() {
        dispatch(657927)
    }

    private fun shouldContinue(): Boolean {
        return dispatch(352343) as Boolean
    }

    private fun clearState() {
        dispatch(352328)
    }

    internal fun onStartupEvent(event: StartupEvent?) {
        dispatch(478605, event)
    }

    private fun bindControls() {
        dispatch(339039)
    }




    var lastLabel: String? = null

    var labelText: String? = null

    var lastArg: Int = 0


    var retryCount = 0


    var dialogPresenter: AlertDialog? = null



    // Its lazy holder's lambda class stands under the step interface's name: FailureStep(this, 1) is its model's getter.
    val homeViewModel: Lazy<StartupViewModel> =
        lazy { getRepository(this) }

    var flagPending = false

    // (names nothing of the tree) var policyData: TextResources? = null

    /**
     * Runs the handler selected by [code]; codes not handled here go to [dispatchNext].
     */
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        var result: Any? = null
        // Codes matched here are member bodies. An unmatched remainder goes on to dispatchAction,
        // which reduces it again with a divisor of its own.
        val action = code % (0x866613cd.toInt() xor Constants.value())
        when (action) {
            // Resolves a waiting state: the model's state, or failing that its pending state.
            // Without a pending auto-start, an ActivationMessage opens ActivationWaitActivity as
            // request 7 and keeps this screen. A MessageWrapper opens the sign screen as request 0
            // and finishes, and any other state just finishes. Pending data is cleared in all
            // three.
            255 -> {
                var state: Any? = viewModel.state()

                if (state == null) {
                    state = viewModel.pendingState()
                }

                if (state != null) {
                    if (!isAutoStartPending()) {
                        var shouldFinish = false

                        // Trace: the state is a MessageWrapper and no auto-start is pending. The
                        // sign screen starts with request 0, shouldFinish becomes true,
                        // clearPending runs, and then finish() is called.
                        if (state is ActivationMessage) {
                            val intent = Intent(this, ActivationWaitActivity::class.java)

                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                            launchForResult(intent, 7, navigationMode())
                        } else {
                            if (state is MessageWrapper) {
                                val intent = Intent().setClassName(this, SIGN_ACTIVITY)

                                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                                launchForResult(intent, 0, navigationMode())
                            }

                            shouldFinish = true
                        }

                        viewModel.clearPending()

                        if (shouldFinish) {
                            finish()
                        }

                        return null
                    }

                    val signMessage = viewModel.pendingState()

                    // With an auto-start pending, a pending state of code 7 is dropped together
                    // with the model's flag. Any pending state that remains calls
                    // queueDialog(ActionKind.ACTION, 7, 6, 0) and stops here.
                    if (signMessage != null && signMessage.code() == 7) {
                        viewModel.setState(null)

                        viewModel.setFlag(false)
                    }

                    if (viewModel.pendingState() != null) {
                        dialogQueue.queueDialog(ActionKind.ACTION, 7, 6, 0)

                        return null
                    }
                }

                // Reached when no state waits, or when an auto-start left none pending. The
                // readiness live data is observed through StartupValueCallback kind 2 until the
                // observers are removed or this owner is destroyed.
                viewModel.isReadyLive.observe(this, ObserverAdapter(StartupValueCallback(this, 2)))

                val network = NetworkStatus

                if (!network.isConnected(this) && !PlatformChecks.hasBleSupport(this)) {
                    // (names nothing of the tree) getDialogHost().showState(ActivityRoute.STATE_READY)
                }
            }
            // The first access runs getRepository, which obtains StartupViewModel through
            // ViewModelProvider; later accesses return the same object without dispatching.
            261 -> result = homeViewModel.value
            // Reads the stored launch intent and classifies it as an EventType: first from a
            // Serializable extra, then from the data path, where two paths mean LINK and two mean
            // CANCEL. Each event logs one analytics entry. The extra is overwritten with -1 before
            // the intent is stored back, so the same event is not read twice.
            262 -> {
                val intentVal: Intent? = viewModel.extractIntent(this)

                val envelopeKey: String = StringCrypt.decode("", (SeedSource.value() xor 0x7ec0).toShort())

                var statusEvent: EventType?

                if (intentVal != null) {
                    var storedStatus: Serializable? = null

                    try {
                        // From API 33 the extra is read through IntentExtras3. Below it,
                        // getSerializableExtra with as? yields null for any value that is not an
                        // EventType, including the -1 written at the end of this case.
                        storedStatus = if (Build.VERSION.SDK_INT >= 33) {
                            IntentExtras3.getSerialExtra(intentVal)
                        } else {
                            intentVal.getSerializableExtra(envelopeKey) as? EventType
                        }
                    } catch (e: NotSerializableException) {
                    }

                    // storedStatus stays null when NotSerializableException was caught, so the
                    // path checks below decide on their own.
                    statusEvent = storedStatus as EventType?
                } else statusEvent = null

                // A missing intent or missing data gives a null path, which equals none of the
                // compared strings. matchedPath then stays false and statusEvent keeps whatever
                // the extra gave.
                val path = intentVal?.data?.path

                val matchedPath: Boolean

                if (path == StringDecoder.decode(
                        "",
                        (SeedSource2.value() xor 0x2144).toShort(),
                        (SeedSource2.value() xor 0x628c).toShort()
                    )
                ) {
                    statusEvent = EventType.LINK
                    matchedPath = true
                } else if (path == StringDecoder2.decode(
                        "",
                        (SeedSource3.value() xor -24893).toShort(),
                        (SeedSource3.value() xor 0xffffb4d4.toInt()).toShort()
                    )
                ) {
                    statusEvent = EventType.LINK
                    matchedPath = true
                } else if (path == StringCrypt.decrypt("", (KeyProvider.value() xor -5672).toShort())) {
                    statusEvent = EventType.CANCEL
                    matchedPath = true
                } else if (path == StringDecoder3.decode("", (SeedSource.value() xor 0x350d).toShort())) {
                    statusEvent = EventType.CANCEL
                    matchedPath = true
                } else {
                    matchedPath = false
                }

                // The when lists four EventType values; any other value logs nothing.
                if (statusEvent != null) {
                    when (statusEvent) {
                        EventType.STATUS -> {
                            // (waits for StatusTexts) BankIdBridge.get().setStatus(
                            // (waits for StatusTexts)     if (viewModel.isStartupReady) StatusTexts.activeStatus() else StatusTexts.defaultStatus()
                            // (waits for StatusTexts) )

                            Analytics.log(AnalyticsEvent.STATUS_OPENED)
                        }
                        EventType.LINK -> {
                            BankIdBridge.get().setCode(StartupMessageHandler.getDefaultCode())

                            // matchedPath tells the two LINK sources apart: a matched path logs
                            // LINK_OPENED, and a LINK that came from the extra logs CODE_OPENED.
                            Analytics.log(if (matchedPath) AnalyticsEvent.LINK_OPENED else AnalyticsEvent.CODE_OPENED)
                        }
                        EventType.ACTIVE -> {
                            viewModel.flagA = true

                            Analytics.log(AnalyticsEvent.ACTIVE_OPENED)
                        }
                        EventType.CANCEL -> {
                            viewModel.flagC = true

                            Analytics.log(AnalyticsEvent.CANCEL_OPENED)
                        }
                    }
                }

                if (intentVal != null) {
                    // Replacing the extra with the Int -1 makes the next read find no EventType;
                    // the model then keeps this changed intent.
                    intentVal.putExtra(envelopeKey, -1)

                    viewModel.storeIntent(intentVal)
                }
            }
            263 -> result = retryCount != 0
            // Answers whether the stored intent names a launch source. A stored EventType extra is
            // enough. Otherwise the data path is compared with four strings: two built here by
            // code-point loops and two from decoders.
            264 -> {
                val intentVal: Intent? = viewModel.extractIntent(this)

                val statusEvent: EventType?

                if (intentVal != null) {
                    val envelopeKey = StringDecoder4.decode("", (KeyProvider.value() xor -16510).toShort())

                    var storedStatus: Serializable? = null

                    try {
                        storedStatus = if (Build.VERSION.SDK_INT >= 33) {
                            IntentExtras3.getSerialExtra(intentVal)
                        } else {
                            intentVal.getSerializableExtra(envelopeKey) as? EventType
                        }
                    } catch (e: NotSerializableException) {
                    }

                    statusEvent = storedStatus as EventType?
                } else statusEvent = null

                // The intent is taken from the model a second time for its path, rather than
                // reusing intentVal.
                val path = viewModel.extractIntent(this)?.data?.path

                val hasLaunchSource: Boolean

                if (statusEvent == null) {
                    // The compared paths are kept encoded and rebuilt code point by code point.
                    val offset = (SeedSource3.value() xor -6272).toShort().toInt()
                    val shift = (SeedSource3.value() xor -22139).toShort().toInt()
                    val codes = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.next()
                        val codec = CharCodec.of(codePoint)
                        // Code plus offset plus index minus shift; for index 0 that is just code +
                        // offset - shift.
                        codes[index] = codec.fromCode(codec.toCode(codePoint) + offset + index - shift)
                        index++
                    }

                    if (path == String(codes, 0, index)) {
                        hasLaunchSource = true
                    } else if (path == StringDecoder5.decode(
                            "",
                            (Constants.value() xor 0x44fd).toShort(),
                            (Constants.value() xor 0x72c5).toShort()
                        )
                    ) {
                        hasLaunchSource = true
                    } else {
                        val base = (SeedSource3.value() xor -22770).toShort().toInt()
                        val otherCodes = IntArray("".length)
                        val otherIterator = CodePointIterator("")
                        var otherIndex = 0
                        while (otherIterator.hasNext()) {
                            val codePoint = otherIterator.next()
                            val codec = CharCodec.of(codePoint)
                            // Code minus twice base minus the index.
                            otherCodes[otherIndex] = codec.fromCode(codec.toCode(codePoint) - (base + base + otherIndex))
                            otherIndex++
                        }

                        hasLaunchSource = path == String(otherCodes, 0, otherIndex) ||
                            path == StringDecoder6.decode("", (SeedGenerator.value() xor -10031).toShort())
                    }
                } else {
                    hasLaunchSource = true
                }

                result = hasLaunchSource
            }
            // Marks a sign request: the model flag, the wrapped message as state, and
            // hasSignRequest are all set before handleEnrollStop runs. Case 274 performs the same
            // steps.
            267 -> {
                val msg = args[0] as Message

                viewModel.setFlag(true)

                viewModel.setState(MessageWrapper(msg))

                viewModel.hasSignRequest = true

                handleEnrollStop(this)
            }
            // obj as? StepUpRequest hands null to setStateFrom when the message carries another
            // type. clearPending runs inside the try, before the launch, so a screen that cannot
            // be found still leaves pending data cleared and the exception silent.
            268 -> {
                val msg = args[0] as Message

                val model = viewModel
                val obj = msg.obj

                model.setStateFrom(obj as? StepUpRequest)

                val intent = Intent().setClassName(this, STEP_UP_REQUESTED_ACTIVITY)

                try {
                    viewModel.clearPending()

                    launchForResult(intent, 7, onResultIntent())
                } catch (e: ActivityNotFoundException) {
                }
            }
            // Unlike case 268, obj is cast with as IdCardRequest and throws ClassCastException for
            // any other type. The result arrives as REQUEST_ID_CARD (13), for which
            // onActivityResult has no case, so it clears the account and finishes.
            269 -> {
                val msg = args[0] as Message

                val model = viewModel
                val obj = msg.obj

                model.setReferrer(obj as IdCardRequest)

                val intent = Intent().setClassName(this, ID_CARD_INTRODUCTION_ACTIVITY)

                try {
                    viewModel.clearPending()

                    launchForResult(intent, REQUEST_ID_CARD, onResultIntent())
                } catch (e: ActivityNotFoundException) {
                }
            }
            // Hands over to the reconnecting screen after removing the pending startupRunnable and
            // pausing the UI message queue. With a label, the result extras are copied into this
            // activity's intent and bound to the new one, and the result returns as request 0.
            // Without one, a session starts and the result returns as request 2, which posts
            // startupRunnable again.
            270 -> {
                handler.removeCallbacks(startupRunnable)

                val intent = Intent().setClassName(this, ReconnectingActivity.MEXX_MESSAGE_ACTIVITY)

                uiMessageQueue().pause()

                val requestCode: Int

                if (viewModel.hasLabel()) {
                    Flags.putResult(getIntent(), retryCount, lastLabel, labelText)

                    Flags.bind(intent, getIntent())

                    viewModel.clearPending()

                    requestCode = 0
                } else {
                    startupHandler.startSession()

                    requestCode = 2
                }

                viewModel.postBusy(true)

                // There is no try here: a missing screen throws ActivityNotFoundException out of
                // the dispatch, after postBusy(true) has already run.
                launchForResult(intent, requestCode, ScreenTransition.DEFAULT)
            }
            // The wrapped message goes into the model before the MRTD introduction opens as
            // REQUEST_MRTD (11), which onActivityResult handles together with 7, 10 and 12.
            271 -> {
                val msg = args[0] as Message

                viewModel.setPendingMessage(MrtdMessage(msg))

                val intent = Intent(this, MrtdIntroductionActivity::class.java)

                try {
                    viewModel.clearPending()

                    // (names nothing of the tree) EventLog.log(EventKey.MRTD, EventKeyHolder.value.create(viewModel))

                    launchForResult(intent, REQUEST_MRTD, onResultIntent())
                } catch (e: ActivityNotFoundException) {
                }
            }
            // obj as? MrtdSession gives null for another type. MRTD_STARTED is logged before the
            // launch, so it is logged even when the launch throws and the exception is swallowed.
            // The result returns as request 12.
            272 -> {
                val msg = args[0] as Message

                val model = viewModel

                val obj = msg.obj

                model.setMrtd(obj as? MrtdSession)

                val intent = Intent(this, MrtdIntroductionActivity::class.java)

                try {
                    viewModel.clearPending()

                    Analytics.log(AnalyticsEvent.MRTD_STARTED)

                    // (names nothing of the tree) EventLog.log(EventKey.MRTD, EventKeyHolder.value.create(viewModel))

                    launchForResult(intent, 12, onResultIntent())
                } catch (e: ActivityNotFoundException) {
                }
            }
            // The security-code screen receives retryCount through Flags.addCode and returns as
            // request 7.
            273 -> {
                val msg = args[0] as Message

                viewModel.setSecurity(MessageEvent(msg))

                val intent = Intent(this, SecurityCodeActivity::class.java)

                Flags.addCode(intent, retryCount)

                try {
                    viewModel.clearPending()

                    launchForResult(intent, 7, onResultIntent())
                } catch (e: ActivityNotFoundException) {
                }
            }
            274 -> {
                val msg = args[0] as Message

                viewModel.setFlag(true)

                viewModel.setState(MessageWrapper(msg))

                viewModel.hasSignRequest = true

                handleEnrollStop(this)
            }
            // Closes with RESULT_OK and the code, label and URL extras from Flags.putResult, after
            // clearing pending data.
            275 -> {
                val intent = Intent()

                Flags.putResult(intent, retryCount, lastLabel, labelText)

                setResult(RESULT_OK, intent)

                viewModel.clearPending()

                finish()
            }
            // Chooses the target screen in order. The no-location screen is used when
            // wrappedMsg.hasNoLocation() is true and location is not both granted and enabled;
            // else the no-Bluetooth screen when wrappedMsg.hasNoBluetooth() is true and BLE is
            // unsupported; else the transfer QR screen. Trace: permission granted but location
            // switched off makes hasLocation false and picks the first. All three return as
            // request 10.
            276 -> {
                val msg = args[0] as Message

                val wrappedMsg = TransferMessage(msg)

                viewModel.setEvent(wrappedMsg)

                viewModel.clearPending()

                val routeState = viewModel.routeState()
                val hasLocation = LocationPermission(routeState = routeState).isGranted(this) &&
                    GeolocationListener.isLocationEnabled(this)
                val hasBle = PlatformChecks.hasBleSupport(this)
                val target = if (wrappedMsg.hasNoLocation() && !hasLocation) Intent().setClassName(this, ScanQrCodeActivity.NO_LOCATION_PERMISSION_ACTIVITY)
                else if (wrappedMsg.hasNoBluetooth() && !hasBle) Intent(this, NoBluetoothPermissionActivity::class.java)
                else Intent().setClassName(this, ScanQrCodeActivity.TRANSFER_IDENTITY_QR_CODE_ACTIVITY)

                // There is no try here, so ActivityNotFoundException leaves the dispatch, unlike
                // in cases 268 to 273.
                launchForResult(target, 10, onResultIntent())
            }
            // Removes the pending startupRunnable. With an active request, awaitingNavigation set
            // and the model not busy, the flag is cleared and the RETRY dialog 11 is queued
            // instead of resetting the handler's action. Otherwise resetAction runs.
            281 -> {
                handler.removeCallbacks(startupRunnable)

                if (viewModel.activeRequest() != null && awaitingNavigation && !viewModel.flagBusy) {
                    awaitingNavigation = false

                    dialogQueue.queueDialog(ActionKind.RETRY, 11, 0, 0)

                    return null
                }

                startupHandler.resetAction()
            }
            // With a pending error, the text is shown as a long toast, the result is set to 0 (the
            // value of RESULT_CANCELED), and the task is removed. Without one, retryCount drops to
            // 0 and the screen closes with RESULT_OK only when start-up is ready; otherwise it
            // stays open.
            282 -> {
                val msgString = args[0] as String

                if (viewModel.hasPendingError()) {
                    viewModel.clearPending()

                    showMessage(msgString)

                    setResult(0)

                    finishAndRemoveTask()
                } else {
                    viewModel.clearPending()

                    retryCount = 0

                    if (viewModel.isStartupReady) {
                        val intent = Intent()

                        Flags.putResult(intent, retryCount, lastLabel, labelText)

                        setResult(RESULT_OK, intent)

                        finish()
                    }
                }
            }
            // Clears the pending result and pending data, resets retryCount, sends the handler's
            // stop message, and sets the dialog queue state to the given Int, in that order.
            305 -> {
                val intVal = args[0] as Int

                viewModel.setPendingResult(null)

                viewModel.clearPending()

                retryCount = 0

                handler.sendMessage(Message.obtain(null, StartupMessageHandler.stopMessageCode()))

                dialogQueue.setState(intVal)
            }
            // Marks an option as chosen and attaches the UI message queue to handler again. It
            // then dismisses the dialog and clears awaitingNavigation, so case 281 no longer
            // queues the retry dialog.
            306 -> {
                val dialogInt = args[0] as DialogInterface

                // (names nothing of the tree) val type = OptionList.values(this)[selectedIndex]

                // (names nothing of the tree) getController().showLabel(this, type, policyData)

                // (names nothing of the tree) getDialogHost().showName(type!!)

                viewModel.optionSelected = true

                uiMessageQueue().attach(this, handler)

                dialogInt.dismiss()

                awaitingNavigation = false
            }
            // A null value is ignored and keeps the observer. Any non-null value removes all
            // readiness observers, so the answer is handled once per observation. True passes
            // awaitingNavigation to the model, resets the handler later, and starts observing the
            // live session with StartupValueCallback kind 3; false navigates back and queues
            // dialog 127.
            307 -> {
                val ready = args[0] as Boolean?

                if (ready != null) {
                    viewModel.isReadyLive.removeObservers(this)

                    if (ready) {
                        viewModel.setResult(awaitingNavigation)

                        startupHandler.resetLater()

                        viewModel.liveSession().observe(this, ObserverAdapter(StartupValueCallback(this, 3)))

                        // (names nothing of the tree) TextResources.install(ElementVisitor())
                    } else {
                        getNavigator().navigate(NavigationTarget.BACK)

                        dialogQueue.queueDialog(ActionKind.ACTION, 127, 3, 0)
                    }
                }
            }
            // A non-null SessionEvent ends observation of the live session, finishes the session,
            // and records a completion that wraps null. A null event changes nothing.
            309 -> {
                if ((args[0] as SessionEvent?) != null) {
                    viewModel.liveSession().removeObservers(this)

                    startupHandler.finishSession()

                    viewModel.setCompletion(SessionEvent(null))
                }
            }
            310 -> {
                val brand = Build.BRAND

                val prod = Build.PRODUCT

                val mask = (Constants.value() xor 516).toShort().toInt()
                val step = (Constants.value() xor 12295).toShort().toInt()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * step xor mask))
                    index++
                }

                // (names nothing of the tree) val buildInfo = StringCombiner.combine(brand, String(codes, 0, index), prod)

                val charset = Charsets.UTF_8

                // (names nothing of the tree) val encoded = ByteCodec.encode(buildInfo.toByteArray(charset))

                // (names nothing of the tree) throw GLException(19, String(encoded!!, charset))
            }
            // The order matters: the state reset runs before the flow resumes, and the handler
            // refresh comes last.
            312 -> {
                resetState2()

                resumeFlow()

                startupHandler.refresh()
            }
            // (waits for StatusTexts) 313 -> BankIdBridge.get().setStatus(StatusTexts.defaultStatus())
            314 -> resetAll()
            // Opens the about screen without a request code, so nothing returns to
            // onActivityResult.
            315 -> {
                val intent = Intent(this, AboutActivity::class.java)

                startActivityFor(intent, navigationMode())
            }
            // -1 is the value of RESULT_OK; any other result code does nothing.
            316 -> {
                val lambdaResult = args[0] as Int

                if (lambdaResult == -1) {
                    handleEnrollStop(this)
                }
            }
            // Acts only on an intent whose action equals the string StringCrypt.decrypt builds.
            // The intent is stored, and the URL is its data string trimmed of spaces and control
            // characters. The parsed scheme selects one of three analytics events. A null data
            // string throws from the !!, which is not caught.
            318 -> {
                val intent = args[0] as Intent

                if (StringCrypt.decrypt("", (Constants.value() xor 0x346a).toShort()) == intent.action) {
                    viewModel.storeIntent(intent)

                    val url = intent.dataString!!.trim { it <= ' ' }

                    try {
                        val parsed = UrlParser(url)

                        val scheme = parsed.getScheme()

                        val expectedScheme = StringDecoder3.decode("", (SeedSource3.value() xor 0xffff95e8.toInt()).toShort())

                        if (scheme == expectedScheme) {
                            Analytics.log(AnalyticsEvent.SCHEME_MATCHED)
                        } else {
                            val alternateScheme = StringDecoder4.decode("", (SeedSource2.value() xor 0x2865).toShort())

                            Analytics.log(
                                if (scheme == alternateScheme) AnalyticsEvent.SCHEME_ALTERNATE
                                else AnalyticsEvent.SCHEME_OTHER
                            )
                        }

                        // lastLabel takes the URL path, labelText the whole URL, and referrer the
                        // intent's referrer or a new one. If UrlParser or its getters throw
                        // IllegalArgumentException, the catch leaves these three as they were,
                        // although the intent has already been stored.
                        lastLabel = parsed.getPath()

                        labelText = url

                        referrer = Referrer.fromIntent(intent) ?: Referrer(this)

                        // (names nothing of the tree) flagPending = parsed.isVerified()
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            321 -> {
                // (names nothing of the tree) getDialogHost().showState(ActivityRoute.STATE_WAITING)

                account.clearAll()
            }
            // Starts an order from labelText. Trace: a label is set and startOrderForURL returns a
            // future that is not cancelled, so the completion callback is attached, labelText and
            // referrer are cleared, and the answer is true. A null future also counts as started
            // and clears them. Only a cancelled future keeps them for another attempt and answers
            // false. No label answers false.
            323 -> {
                val started: Boolean

                if (labelText != null) {
                    val bridge = BankIdBridge.get()

                    val url = labelText

                    val referrerUri = referrer?.uri?.toString()

                    val future = bridge.startOrderForURL(url, referrerUri, referrer?.text)

                    if (future != null) {
                        // BiConsumerDispatcher wraps OrderResultCallback kind 1 as the completion
                        // handler, which runs when the future completes, whether normally or
                        // exceptionally.
                        future.whenComplete(BiConsumerDispatcher(OrderResultCallback(this, 1), 1))
                    }

                    if (future == null || !future.isCancelled) {
                        labelText = null

                        referrer = null

                        started = true
                    } else {
                        started = false
                    }
                } else {
                    started = false
                }

                result = started
            }
            326 -> {
                // Dismisses the list dialog if one is still showing; dialogPresenter keeps the
                // dismissed reference.
                dialogPresenter?.dismiss()

                // (names nothing of the tree) val names = OptionList.labels(OptionList.values(this))

                // (waits for OptionList) val titleBase = (KeyProvider.value() xor -593).toShort().toInt()
                // (waits for OptionList) val titleStep = (KeyProvider.value() xor -14975).toShort().toInt()
                // (waits for OptionList) val titleCodes = IntArray("".length)
                // (waits for OptionList) val titleIterator = CodePointIterator("")
                // (waits for OptionList) var titleIndex = 0
                // (waits for OptionList) while (titleIterator.hasNext()) {
                    // (waits for OptionList) val codePoint = titleIterator.next()
                    // (waits for OptionList) val codec = CharCodec.of(codePoint)
                    // (waits for OptionList) val charCode = codec.toCode(codePoint)
                    // (waits for OptionList) val key = StringCrypt.KEYS[titleIndex % StringCrypt.KEYS.size].toInt()
                    // (waits for OptionList) titleCodes[titleIndex] = codec.fromCode((key xor (titleBase + titleBase + titleIndex * titleStep)) + charCode)
                    // (waits for OptionList) titleIndex++
                // (waits for OptionList) }

                // (names nothing of the tree) val title = TextResources.get(String(titleCodes, 0, titleIndex))

                // (waits for OptionList) val buttonBase = (KeyProvider3.value() xor 0xffff90fb.toInt()).toShort().toInt()
                // (waits for OptionList) val buttonCodes = IntArray("".length)
                // (waits for OptionList) val buttonIterator = CodePointIterator("")
                // (waits for OptionList) var buttonIndex = 0
                // (waits for OptionList) while (buttonIterator.hasNext()) {
                    // (waits for OptionList) val codePoint = buttonIterator.next()
                    // (waits for OptionList) val codec = CharCodec.of(codePoint)
                    // (waits for OptionList) buttonCodes[buttonIndex] = codec.fromCode(codec.toCode(codePoint) - (buttonBase + buttonBase + buttonIndex))
                    // (waits for OptionList) buttonIndex++
                // (waits for OptionList) }

                // (names nothing of the tree) val closeLabel = TextResources.get(String(buttonCodes, 0, buttonIndex))

                // (waits for OptionList) val builder = AlertDialog.Builder(this)
                    // (waits for OptionList) .setTitle(title)
                    // (waits for OptionList) .setCancelable(false)
                    // (names nothing of the tree) .setSingleChoiceItems(
                    // (names nothing of the tree)     names as Array<CharSequence>,
                    // (names nothing of the tree)     0,
                    // (names nothing of the tree)     StartupDialogClickListener(this, 0)
                    // (names nothing of the tree) )
                    // (waits for OptionList) .setPositiveButton(closeLabel, StartupDialogClickListener(this, 1))

                // (waits for OptionList) Analytics.log(AnalyticsEvent.OPTIONS_SHOWN)

                // (waits for OptionList) val dialog = builder.create()

                // (waits for OptionList) dialog.show()

                // (waits for OptionList) dialogPresenter = dialog
            }
            // Clears the account, then finishAffinity closes this activity and the ones below it
            // in the task that share its affinity.
            329 -> {
                (application as BankIDApplication).account.clearAll()

                finishAffinity()
            }
            // Reconciles a new intent with the stored one. A non-history intent whose action
            // matches the built action is stored. If the model holds an intent and the new one's
            // action differs, the action, data and referrer are copied over. Trace: a new intent
            // with another action and a stored one with the matching action gets the copy and now
            // matches; unless launched from history, it goes to storeAndFinish with retryCount 1.
            // Anything else sets retryCount to 0.
            330 -> {
                val msg = args[0] as Intent

                val action = msg.action

                val viewBase = (SeedSource2.value() xor 0x73b8).toShort().toInt()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    // Twice viewBase, plus the index, plus the code.
                    codes[index] = codec.fromCode(viewBase + viewBase + index + codec.toCode(codePoint))
                    index++
                }

                val body = String(codes, 0, index)

                if (body == action) {
                    // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is set when the task is reopened from
                    // recents, so such a relaunch is not stored again.
                    if ((msg.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                        viewModel.storeIntent(msg)
                    }
                }

                val intent = viewModel.extractIntent(this)

                if (intent != null && body != msg.action) {
                    msg.action = intent.action

                    msg.data = intent.data

                    Referrer.fromIntent(intent)?.let { Referrer.putInIntent(msg, it) }
                }

                if (body == msg.action && (msg.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                    storeAndFinish(msg)

                    retryCount = 1
                } else {
                    retryCount = 0
                }
            }
            else -> return dispatchAction(action, *args)
        }
        return result
    }

    // Members forward to the class's keyed dispatch tables.


    private fun runAction126532() {
        dispatch(126532)
    }

    private fun runAction631335() {
        dispatch(631335)
    }

    internal fun applyFlagInternal(flag: Boolean?) {
        dispatch(332457, flag)
    }

    /**
     * Called from onActivityResult for request 0, after an identity has been applied.
     */
    private fun runAction305890() {
        dispatch(305890)
    }

    /**
     * Reached from onStartupMessage for message what 43.
     */
    private fun handleMessage445353(message: Message?) {
        dispatch(445353, message)
    }

    /**
     * Called from onCreate with the launch intent, and from onNewIntent after setIntent, but only
     * when the model holds no pending intent.
     */
    private fun processIntent(intent: Intent?) {
        dispatch(551699, intent)
    }

    private fun runAction232815() {
        dispatch(232815)
    }

    /**
     * Reached from onStartupMessage for message what 47.
     */
    private fun handleMessage232776(message: Message?) {
        dispatch(232776, message)
    }

    /**
     * Called by case 250 and at the end of every onNewIntent.
     */
    private fun runAction172980() {
        dispatch(172980)
    }

    /**
     * Cast with as Boolean, so a null answer throws. Checked by cases 255, 3768 and 5671, by the
     * negative button of dialog 132, and by onActivityResult.
     */
    private fun isAutoStartPending(): Boolean = dispatch(246054) as Boolean

    private fun runAction498546() {
        dispatch(498546)
    }

    /**
     * Called last by case 250 and by onEnterAnimationComplete.
     */
    private fun runAction266001() {
        dispatch(266001)
    }

    /**
     * Called by case 250 right after cancelUnfinishedEnrollment, and by the negative button of
     * dialog 132.
     */
    private fun runAction604760() {
        dispatch(604760)
    }

    /**
     * Called by case 330 for a matching intent that was not launched from history.
     */
    private fun storeAndFinish(intent: Intent?) {
        dispatch(219537, intent)
    }

    /**
     * Reached for message what 46, which dispatchStatic case 324 posts for a step whose state is a
     * SuccessResult.
     */
    private fun handleMessage60063(message: Message?) {
        dispatch(60063, message)
    }

    /**
     * Called from the resume body when the model is initialized, and from onStartupMessage for the
     * COMPLETE code.
     */
    private fun runAction53399() {
        dispatch(53399)
    }

    private fun runAction226191() {
        dispatch(226191)
    }



		


		/**
		 * Holds 1 while a pick from the identity list awaits onPositiveButtonClick(1), and 0 after
		 * request 0 or 8 returns. deliverStartupResult writes it into the result extras.
		 */
		var lastCode = 0
		/**
		 * The identity id picked from the list. getOrNull gives null when the ids list is shorter
		 * than the names, and a null is then not applied by button 1.
		 */
		var pendingText: String? = null
		var pendingExtra: String? = null
		var pendingResult = false
		/**
		 * Built in onCreate before handler and dialogQueue, which both take it. Reading it earlier
		 * throws UninitializedPropertyAccessException.
		 */
		lateinit var startupHandler: StartupMessageHandler
		/**
		 * Runs on the looper fetched reflectively in onCreate, with startupHandler as its
		 * Handler.Callback. Companion case 240 checks isInitialized before returning it.
		 */
		lateinit var handler: Handler
		/**
		 * A second handler on its own reflectively fetched looper; stopTimers removes delayedTask
		 * from it.
		 */
		lateinit var delayHandler: Handler
		lateinit var delayedTask: Runnable
		/**
		 * Built from startupHandler. showDialog, the button handlers and onActivityResult set its
		 * state, and peekType() 10 tells showOrRunStep and companion case 258 that dialog 10 is on
		 * top.
		 */
		lateinit var dialogQueue: StartupDialogQueue
		lateinit var preferenceStore: KeyValueStore
		/**
		 * The application's shared account, assigned in onCreate. viewModel and authModel below
		 * are getters returning this same object, so every case reads and writes one shared state.
		 */
		lateinit var account: Account
		private val viewModel get() = account
		private val authModel get() = account
		/**
		 * Created in onCreate. Case 5381 registers it, and onPause and deregisterIdentityObserver
		 * deregister it.
		 */
		lateinit var identityObserver: BisaIdentityObserver
		/** Whether the session the start page shows is still loading. */
		private val sessionState = mutableStateOf(LoadState.loading)

		public override fun onCreate(savedInstanceState: Bundle?) {
			// The flag is reset before super.onCreate on every creation.
			isStarted = false
			super.onCreate(savedInstanceState)

			val application = application as BankIDApplication

			// account and preferenceStore come from the application before processIntent runs,
			// because the dispatch cases read the model through the lateinit account.
			account = application.account

			preferenceStore = application.preferenceStore

			processIntent(intent)

			// Each creation starts with no pending request and the model flag set to false.
			account.setPending(null)
			account.setFlag(false)

			enableEdgeToEdge()
			// The content lambda key 150165809 is the key that companion case 283 passes to
			// traceEventStart. sessionState is set to loading after the content is installed.
			ContentHost.setContent(this, ComposeLambdas.create(150165809, true, StartupCallback2(this, 2)))
			sessionState.value = LoadState.loading

			// Receives this activity for all three constructor parameters.
			startupHandler = StartupMessageHandler(this, this, this)

			// Looper for the startup handler, returned by a reflective static call with encoded names
			val looperClassSeed = (MaskProvider.mask() xor 0xffff81a7.toInt()).toShort()
			val looperClassStep = (MaskProvider.mask() xor 0xffffa5bf.toInt()).toShort()
			val looperClassChars = IntArray("".length)
			val looperClassCursor = StringCursor("")
			var looperClassLength = 0
			while (looperClassCursor.hasNext()) {
				val codePoint = looperClassCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				val key = KeyTable.keys[looperClassLength % KeyTable.keys.size]
				// Each character's mask is twice the seed plus the index times the step, xored
				// with the table key, and the mask is added to the code-point offset.
				val mask = (looperClassSeed + looperClassSeed + looperClassLength * looperClassStep) xor key.toInt()
				looperClassChars[looperClassLength] = codec.fromOffset(mask + offset)
				looperClassLength++
			}
			val looperClass = Class.forName(String(looperClassChars, 0, looperClassLength))
			val looperMethod = looperClass.getDeclaredMethod(
				KeyTable.unmaskName("", (OffsetProvider.offset() xor 18219).toShort())
			)
			val looper = (try {
				looperMethod.isAccessible = true
				looperMethod.invoke(null)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}) as Looper

			// With a callback Handler, dispatchMessage tries startupHandler's handleMessage before
			// the handler's own.
			handler = Handler(
				looper,
				startupHandler
			)
			dialogQueue = StartupDialogQueue(this, startupHandler)

			// Context handed to the watcher, returned by a reflective call on this activity
			val contextClass = Class.forName(
				ClassNameDecoder.decodeName("", (NonceProvider.nonce() xor 0xfffff9cb.toInt()).toShort())
			)
			val contextNameSeed = (SaltProvider.salt() xor 0xfffff8eb.toInt()).toShort()
			val contextNameOffset = (SaltProvider.salt() xor 0xffff9a1e.toInt()).toShort()
			val contextNameChars = IntArray("".length)
			val contextNameCursor = StringCursor("")
			var contextNameLength = 0
			while (contextNameCursor.hasNext()) {
				val codePoint = contextNameCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				contextNameChars[contextNameLength] =
					codec.fromOffset(contextNameSeed + contextNameLength + offset + contextNameOffset)
				contextNameLength++
			}
			// getMethod finds only public methods, including inherited ones, unlike the
			// getDeclaredMethod calls in the dispatch cases.
			val contextMethod = contextClass.getMethod(String(contextNameChars, 0, contextNameLength))
			val context = try {
				contextMethod.isAccessible = true
				contextMethod.invoke(this)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}
			// (names nothing of the tree) ContextWatcher.watch(context as Context, StartupCallback2(this, 3))

			identityObserver = ObserverFactory.create(StartupCallback2(this, 4))!!

			// (names nothing of the tree) setBusy(featureFlags().isEnabled(5) || featureFlags().isEnabled(6))

			// Looper for the delay handler, returned by a reflective static call with encoded names
			val delayClassSeed = (ShiftProvider.shift() xor 0xffffcd66.toInt()).toShort()
			val delayClassChars = IntArray("".length)
			val delayClassCursor = StringCursor("")
			var delayClassLength = 0
			while (delayClassCursor.hasNext()) {
				val codePoint = delayClassCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				val key = KeyTable.keys[delayClassLength % KeyTable.keys.size]
				val step = delayClassSeed + delayClassSeed
				// The table key xored with twice the seed plus the index, added to the code
				// offset.
				delayClassChars[delayClassLength] = codec.fromOffset((key.toInt() xor (step + delayClassLength)) + offset)
				delayClassLength++
			}
			val delayClass = Class.forName(String(delayClassChars, 0, delayClassLength))
			val delayLooperMethod = delayClass.getDeclaredMethod(
				MethodNameDecoder.decodeMethodPair(
					"",
					(SaltProvider.salt() xor 0xffffc45f.toInt()).toShort(),
					(SaltProvider.salt() xor 0xfffff10f.toInt()).toShort()
				)
			)
			val delayLooper = (try {
				delayLooperMethod.isAccessible = true
				delayLooperMethod.invoke(null)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}) as Looper
			// delayHandler's looper comes from a separate reflective lookup, not the one handler
			// uses.
			delayHandler = Handler(delayLooper)
			// stopTimers removes this runnable from delayHandler, not from handler.
			delayedTask = StartupRunnable(this, 1)

			// The application records this activity as current before the delayed post.
			application.setCurrentActivity(this@StartupActivity)

			// Posts the startup runnable with a 750 ms delay through a reflectively resolved method
			val postHandler = handler
			val postClassSeed = (MaskProvider.mask() xor -10232).toShort()
			val postClassStep = (MaskProvider.mask() xor 0xffffee0e.toInt()).toShort()
			val postClassChars = IntArray("".length)
			val postClassCursor = StringCursor("")
			var postClassLength = 0
			while (postClassCursor.hasNext()) {
				val codePoint = postClassCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				// The index times the step, xored with the seed, added to the offset.
				val mask = (postClassLength * postClassStep) xor postClassSeed.toInt()
				postClassChars[postClassLength] = codec.fromOffset(mask + offset)
				postClassLength++
			}
			val postClass = Class.forName(String(postClassChars, 0, postClassLength))
			val postParameterTypes = arrayOfNulls<Class<*>>(2)
			postParameterTypes[0] = Class.forName(
				TextDecoder.decodeText(
					"",
					(TweakProvider.tweak() xor 6552).toShort(),
					(TweakProvider.tweak() xor 0x1bf2).toShort()
				)
			)
			// getMethod matches parameter types exactly, so the second one must be the primitive
			// long; java.lang.Long would not match.
			postParameterTypes[1] = Long::class.javaPrimitiveType
			// The literal 750 matches DELAY_MS and STARTUP_DELAY_MS, but neither constant is read
			// here, so changing them leaves this delay unchanged.
			val postArguments = arrayOf<Any?>(startupRunnable, 750L)
			val postNameSeed = (SaltProvider.salt() xor -19990).toShort()
			val postNameChars = IntArray("".length)
			val postNameCursor = StringCursor("")
			var postNameLength = 0
			while (postNameCursor.hasNext()) {
				val codePoint = postNameCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				postNameChars[postNameLength] = codec.fromOffset(postNameSeed + postNameLength + offset)
				postNameLength++
			}
			val postMethod = postClass.getMethod(String(postNameChars, 0, postNameLength), *postParameterTypes)
			try {
				postMethod.isAccessible = true
				// Invoked on handler, so startupRunnable runs on handler's looper once the delay
				// ends, unless it is removed first.
				postMethod.invoke(postHandler, *postArguments)
			} catch (e: InvocationTargetException) {
				throw e.cause!!
			}
		}

		override fun showDialog(id: Int, spec: DialogSpec) {
			// State 10 is set before the superclass shows the dialog.
			dialogQueue.setState(10)
			super.showDialog(id, spec)
		}

		/**
		 * When the dialog queue's top type is not 10, confirmation dialog 13 is queued, and the
		 * step runs only on confirm through ActionAdapter kind 2 wrapped around DialogAction kind
		 * 1. When the top type is 10, the action runs immediately.
		 */
		fun showOrRunStep(step: StartupStep) {
			val action = DialogAction(this, step, 1)

			if (dialogQueue.peekType() != 10) {
				dialogQueue.queueDialog(DialogType.STANDARD, 13, 6, 0, onConfirm = ActionAdapter(action, 2))
				return
			}

			action.invoke()
		}

		fun queueStep(step: StartupStep) {
			// Always asks first: dialog 13 with DialogAction kind 0 as its confirm action,
			// whatever the queue holds.
			dialogQueue.queueDialog(DialogType.STANDARD, 13, 6, 0, onConfirm = DialogAction(this, step, 0))
		}

		fun openSettings() {
			val intent = Intent().setClassName(this, SETTINGS_ACTIVITY)

			try {
				// Opens the settings screen by class name. ActivityNotFoundException is swallowed,
				// and request 9 needs nothing in onActivityResult.
				launchForResult(intent, 9, navigationMode())
			} catch (exception: ActivityNotFoundException) {
				// Settings screen not available; nothing to do
			}
		}

		/**
		 * The identity list for dialog [id]: the account's identities by name, in the mode the account's settings keep
		 * (NORMAL, REASSOCIATE, REGISTER). The one picked is answered as dialog 1: applyIdentity, then the start page
		 * closes with it as its result.
		 */
		fun showIdentityList(id: Int) {
			// With null filterSettings it returns before dismissing, so a list already showing
			// stays open. Trace: the user taps the third name, so lastCode becomes 1, pendingText
			// becomes ids[2] or null, and onPositiveButtonClick(1) applies it, clears the account
			// and finishes. Cancelling calls the negative handler with the opening id, which for
			// 140, 141, 143, 147 and 162 falls through to the superclass.
			val identities = account.filterSettings ?: return
			dialogPresenter?.dismiss()
			dialogPresenter = AlertDialog.Builder(this)
				.setItems(identities.names.toTypedArray<CharSequence>()) { dialog, which ->
					dialog.dismiss()
					lastCode = 1
					pendingText = identities.ids.getOrNull(which)
					onPositiveButtonClick(1)
				}
				.setOnCancelListener { onNegativeButtonClick(id) }
				.show()
		}

		/** Takes [identity] for the identity list's mode: the account keeps it while a flow runs, and the start page's result names it. */
		fun applyIdentity(identity: String?) {
			// The account keeps the identity, then deliverStartupResult builds the result from
			// lastCode, pendingText and pendingExtra. The screen is not finished here; each caller
			// does that.
			account.setIdentity(identity)
			pendingText = identity
			deliverStartupResult()
		}

		/** The start-up runnable and the delayed task wait while the screen is paused. */
		private fun stopTimers() {
			// removeCallbacks drops only posts that are still waiting; a runnable that is already
			// running finishes.
			handler.removeCallbacks(startupRunnable)
			delayHandler.removeCallbacks(delayedTask)
		}

		private fun showMessage(text: String) {
			// A long toast, used by case 282 just before the task is removed.
			android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_LONG).show()
		}

		override fun onPositiveButtonClick(id: Int) {
			// Handles buttons by dialog id, and ids not listed go to the superclass. Ids 143, 147
			// and 162 reopen the identity list; 140 and 141 first store the reassociate or
			// register mode; 139 stores the normal mode and closes.
			when (id) {
				// Dialog 1 is the identity pick. With lastCode 1 and a non-null pendingText, the
				// identity is applied and the result is set. In every case the account is cleared
				// and the screen finishes.
				1 -> {
					if (lastCode == 1) {
						val text = pendingText
						if (text != null) {
							applyIdentity(text)
						}
					}

					account.clearAll()

					finish()
				}
				// startupStep runs in lifecycleScope and is cancelled together with the activity's
				// lifecycle.
				132 -> CoroutineLauncher.launch(lifecycleScope, block = { startupStep(this@StartupActivity) })
				143 -> showIdentityList(id)
				// Dialogs 146 and 154 are handled the same way: the queue state is set to the id,
				// pending data is cleared, and the pending action is dropped. Their negative
				// buttons do the same, minus clearPending.
				146 -> {
					dialogQueue.setState(id)

					clearPending()

					account.setPendingAction(null)
				}
				154 -> {
					dialogQueue.setState(id)

					clearPending()

					account.setPendingAction(null)
				}
				162 -> showIdentityList(id)
				// The pending action is cleared before setMode(6).
				6 -> {
					account.setPendingAction(null)

					setMode(id)
				}
				7 -> {
					account.clearAll()

					finish()
				}
				147 -> showIdentityList(id)
				139 -> {
					// Normal mode is stored before setMode(139); then the pending action and the
					// account are cleared and the screen finishes.
					account.settingsStore.setMode(Account.MODE_NORMAL)

					setMode(id)

					account.setPendingAction(null)

					account.clearAll()

					finish()
				}
				140 -> {
					// Only the mode changes before the list opens; the pick from the list then
					// applies the identity under this mode.
					account.settingsStore.setMode(Account.MODE_REASSOCIATE)

					showIdentityList(id)
				}
				141 -> {
					account.settingsStore.setMode(Account.MODE_REGISTER)

					showIdentityList(id)
				}
				else -> super.onPositiveButtonClick(id)
			}
		}

		override fun onNegativeButtonClick(id: Int) {
			when (id) {
				// Dialog 132's negative button always runs routine 604760. With an auto-start
				// pending, it also clears the account, applies pendingText (which may be null),
				// and removes the task.
				132 -> {
					runAction604760()

					if (isAutoStartPending()) {
						account.clearAll()

						applyIdentity(pendingText)

						finishAndRemoveTask()
					}
				}
				146, 154 -> {
					dialogQueue.setState(id)

					account.setPendingAction(null)
				}
				else -> super.onNegativeButtonClick(id)
			}
		}

		public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
			// The superclass sees the result first.
			super.onActivityResult(requestCode, resultCode, data)

			// The pending identity is read before clearState, which is why it survives for
			// applyToken and applyIdentity below.
			val identity = account.pendingIdentity()

			account.clearState()
			account.updateSessionState()

			when (requestCode) {
				// Request 0 returns from the sign or reconnecting screen. Result 11 opens the
				// identity list as dialog 143. Otherwise, with an auto-start pending and
				// updateSessionState answering true, the identity is applied and routine 305890
				// runs; in all other cases the account is cleared and lastCode is reset.
				0 -> {
					account.setInProgress(false)

					dialogQueue.setState(11)

					if (resultCode == 11) {
						showIdentityList(143)
					} else if (isAutoStartPending() && account.updateSessionState()) {
						account.clearAll()

						applyIdentity(identity)

						runAction305890()
					} else {
						account.clearAll()

						lastCode = 0
					}
				}
				2 -> {
					// Posts the startup runnable with a 750 ms delay through a reflectively resolved method
					val postHandler = handler
					val postClassSeed = (MaskProvider.mask() xor 0xffffa9d2.toInt()).toShort()
					val postClassChars = IntArray("".length)
					val postClassCursor = StringCursor("")
					var postClassLength = 0
					while (postClassCursor.hasNext()) {
						val codePoint = postClassCursor.nextCodePoint()
						val codec = CharCodec.forCodePoint(codePoint)
						val offset = codec.toOffset(codePoint)
						// The repost repeats onCreate's post with another name formula: the offset
						// minus the seed and the index.
						postClassChars[postClassLength] = codec.fromOffset(offset - (postClassSeed + postClassLength))
						postClassLength++
					}
					val postClass = Class.forName(String(postClassChars, 0, postClassLength))
					val parameterTypes = arrayOfNulls<Class<*>>(2)
					val parameterSeed = (MaskProvider.mask() xor -31341).toShort()
					val parameterChars = IntArray("".length)
					val parameterCursor = StringCursor("")
					var parameterLength = 0
					while (parameterCursor.hasNext()) {
						val codePoint = parameterCursor.nextCodePoint()
						val codec = CharCodec.forCodePoint(codePoint)
						val offset = codec.toOffset(codePoint)
						// The seed xored with the index, plus the offset.
						parameterChars[parameterLength] = codec.fromOffset((parameterSeed.toInt() xor parameterLength) + offset)
						parameterLength++
					}
					parameterTypes[0] = Class.forName(String(parameterChars, 0, parameterLength))
					parameterTypes[1] = Long::class.javaPrimitiveType
					val arguments = arrayOf<Any?>(startupRunnable, 750L)
					val postMethod = postClass.getMethod(
						MethodNameDecoder.decodeMethod("", (SaltProvider.salt() xor 0xffffbbaf.toInt()).toShort()),
						*parameterTypes
					)
					try {
						postMethod.isAccessible = true
						postMethod.invoke(postHandler, *arguments)
					} catch (e: InvocationTargetException) {
						throw e.cause!!
					}

					// Queue state 11 is set after the repost.
					dialogQueue.setState(11)
				}
				// Result 0, the value of RESULT_CANCELED, clears the account and finishes only
				// when start-up is ready; with start-up not ready, nothing happens. Any other
				// result is passed to setStep.
				3 -> if (resultCode == 0) {
					if (account.isStartupReady) {
						account.clearAll()

						finish()
					}
				} else {
					setStep(resultCode)
				}
				// Code 7 covers the activation wait, step-up and security-code screens; 10 the
				// transfer screens; 11 REQUEST_MRTD; and 12 the MRTD session. REQUEST_ID_CARD (13)
				// has no case and reaches the final branch.
				7, 10, 11, 12 -> if (isAutoStartPending()) {
					applyToken(identity)
				} else {
					setStep(resultCode)
				}
				8 -> {
					// Request 8 resets lastCode and restarts the start handler.
					lastCode = 0

					startupHandler.restart()
				}
				9 -> {
					// Returning from settings needs no further action
				}
				else -> {
					// Any other code, including 13, clears the account and finishes.
					account.clearAll()

					finish()
				}
			}
		}

		override fun onEnterAnimationComplete() {
			super.onEnterAnimationComplete()

			// Routine 266001 runs once the enter animation ends, after the superclass has handled
			// it.
			runAction266001()
		}

		public override fun onNewIntent(intent: Intent) {
			super.onNewIntent(intent)

			// When the model holds a pending intent, the current intent is kept and the new one is
			// not processed. Routine 172980 runs either way.
			if (account.pendingIntent() == null) {
				// setIntent makes getIntent return the new intent for processIntent and for later
				// reads.
				setIntent(intent)
				processIntent(getIntent())
			}

			runAction172980()
		}

		override fun onPause() {
			// Timers are stopped and observers removed before super.onPause. Cases 255 and 307 add
			// the observers again on their next run.
			stopTimers()

			account.liveSession().removeObservers(this)
			account.isReadyLive.removeObservers(this)

			// (names nothing of the tree) featureFlags().reset()

			identityObserver.deregister()

			super.onPause()
		}

		override fun onConfigurationChanged(newConfig: Configuration) {
			// The configuration is applied before the superclass handles the change.
			applyConfig(newConfig)

			super.onConfigurationChanged(newConfig)
		}

		override fun onStartupMessage(message: Message) {
			// Maps message what values to helpers. The COMPLETE branch is tested after the
			// constant branches, so if COMPLETE.code() equals one of them, the earlier branch
			// wins. Other values are ignored.
			when (message.what) {
				47 -> handleMessage232776(message)
				5 -> handleErrorMessage(message)
				6 -> handleStepMessage(message)
				43 -> handleMessage445353(message)
				46 -> handleMessage60063(message)
				53 -> onMessage(message)
				2 -> onFinish(message)
				36 -> onRetry(message)
				StartupMessageHandler.COMPLETE.code() -> runAction53399()
			}
		}

		fun onSessionLoadStarted(code: Int) {
			// code is not used; the state simply returns to loading.
			sessionState.value = LoadState.loading
		}

		override fun deregisterIdentityObserver() {
			identityObserver.deregister()
		}

		fun releasePendingAction() {
			// Keeps the pending action when not busy and either flagPending is set or the session
			// is ready. Trace: when busy, the action is cleared regardless; when not busy, with
			// flagPending false and the session still loading, it is also cleared.
			if (!isBusy2() && (flagPending || sessionState.value == LoadState.ready)) {
				return
			}

			account.setPendingAction(null)
		}

		fun deliverStartupResult() {
			// Sets RESULT_OK with the code, identity and extra text, but does not finish.
			Analytics.log(AnalyticsEvent.STARTUP_RESULT)

			val resultIntent = Intent()
			StartupExtras.put(resultIntent, lastCode, pendingText, pendingExtra)
			setResult(RESULT_OK, resultIntent)
		}

		override fun configureDialog(builder: AlertDialog.Builder, type: Int) {
			// Type 1 gets a title and message built below. Any other type first builds a title,
			// which types 6 and 7 use; types other than 6 and 7 go to the superclass.
			if (type != 1) {
				val titleSeed = (ShiftProvider.shift() xor 0xfffffa5c.toInt()).toShort()
				val titleChars = IntArray("".length)
				val titleCursor = StringCursor("")
				var titleLength = 0
				while (titleCursor.hasNext()) {
					val codePoint = titleCursor.nextCodePoint()
					val codec = CharCodec.forCodePoint(codePoint)
					val offset = codec.toOffset(codePoint)
					// The offset minus three times the seed and the index.
					titleChars[titleLength] = codec.fromOffset(offset - (titleSeed + titleSeed + titleSeed + titleLength))
					titleLength++
				}
				val title = String(titleChars, 0, titleLength)

				when (type) {
					6 -> builder.setTitle(title)
						.setMessage(KeyTable.unshift("", (NonceProvider.nonce() xor 0xffffb3dd.toInt()).toShort()))
					// Type 7 adds a positive button with a null listener, so the button only
					// dismisses the dialog.
					7 -> builder.setTitle(title)
						.setMessage(
							(
								StringUnmasker.unmask(
									"",
									(KeyProvider.key() xor 0xffffd4d6.toInt()).toShort(),
									(KeyProvider.key() xor 0xffffa8dc.toInt()).toShort()
								)
							)
						)
						.setPositiveButton(
							(
								NameDecoder.decodeLabel(
									"",
									(TweakProvider.tweak() xor 0x20e).toShort(),
									(TweakProvider.tweak() xor 20565).toShort()
								)
							)
						, null)
					else -> super.configureDialog(builder, type)
				}
				// The return keeps the type-1 builder steps from running for other types.
				return
			}

			val titleSeed = (TweakProvider.tweak() xor 0x9fc).toShort()
			val titleChars = IntArray("".length)
			val titleCursor = StringCursor("")
			var titleLength = 0
			while (titleCursor.hasNext()) {
				val codePoint = titleCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				// The index xored with the seed, plus the offset.
				titleChars[titleLength] = codec.fromOffset((titleLength xor titleSeed.toInt()) + offset)
				titleLength++
			}
			val titled = builder.setTitle(String(titleChars, 0, titleLength))

			val messageSeed = (MaskProvider.mask() xor 0xfffff866.toInt()).toShort()
			val messageChars = IntArray("".length)
			val messageCursor = StringCursor("")
			var messageLength = 0
			while (messageCursor.hasNext()) {
				val codePoint = messageCursor.nextCodePoint()
				val codec = CharCodec.forCodePoint(codePoint)
				val offset = codec.toOffset(codePoint)
				val key = KeyTable.keys[messageLength % KeyTable.keys.size]
				// The offset minus the table key xored with the seed plus the index.
				messageChars[messageLength] = codec.fromOffset(offset - (key.toInt() xor (messageSeed + messageLength)))
				messageLength++
			}
			titled.setMessage(String(messageChars, 0, messageLength))
		}

		fun proceed() {
			// (names nothing of the tree) navigateNext()
		}

		override fun onSessionLoadDone()  {
			// Ready is also set by case 3072; releasePendingAction reads it.
			sessionState.value = LoadState.ready
		}

    /*
     * Lifecycle callbacks and interface calls are forwarded to the shared
     * dispatch table, each under its own integer code.
     */

    


private fun runPendingStep()
{ dispatch(0x4f87b) as? Unit }
















/**
 * Basic lifecycle method.
 * @see android.app.Activity.onResume
 */
override fun onResume()
{ dispatch(0x920ca) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onStart
 */
override fun onStart()
{ dispatch(0x920cb) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onStop
 */
override fun onStop()
{ dispatch(0x920cc) as? Unit }


/**
 * Each override below forwards one id. as? Unit gives null for a non-Unit answer instead of
 * throwing, while isActive, getCount, isReady, isEnabled and consumeMessage cast to non-null types
 * and throw on null.
 */
override fun notifyFinished()
{ dispatch(0x654da) as? Unit }


fun resetState2()
{ dispatch(0x96db7) as? Unit }


override fun applyOption(arg1: Int, arg2: StringIndexMap)
{ dispatch(0x5c74c, arg1, arg2) as? Unit }


override fun clearPending()
{ dispatch(0x22d3c) as? Unit }


override fun isActive(): Boolean
{ return dispatch(0x8e3d) as Boolean }


override fun handleMessage(arg1: Message)
{ dispatch(0x9e23d, arg1) as? Unit }


override fun sendMessage(arg1: Message)
{ dispatch(0x65661, arg1) as? Unit }


override fun addListener(arg1: DialogHost)
{ dispatch(0x696e5, arg1) as? Unit }


override fun reset()
{ dispatch(0x810b5) as? Unit }


override fun onLevelChanged(arg1: Int)
{ dispatch(0x1adfb, arg1) as? Unit }


override fun lock()
{ dispatch(0x75d2c) as? Unit }


override fun unlock()
{ dispatch(0x4871f) as? Unit }


override fun setBusy(arg1: Boolean)
{ dispatch(0x28026, arg1) as? Unit }


override fun removeListener(arg1: DialogHost)
{ dispatch(0x5ad5b, arg1) as? Unit }


override fun clearListeners()
{ dispatch(0x8af45) as? Unit }


override fun showDialog()
{ dispatch(0x71089) as? Unit }


override fun hideDialog()
{ dispatch(0x336a2) as? Unit }


override fun setValue(arg1: ValueBuilder2, arg2: Int)
{ dispatch(0x710d3, arg1, arg2) as? Unit }


override fun setMode(arg1: Int)
{ dispatch(0x79347, arg1) as? Unit }


override fun refresh()
{ dispatch(0x4d707) as? Unit }


override fun getCount(): Int
{ return dispatch(0x65c5b) as Int }


override fun handleDelayed(arg1: Message)
{ dispatch(0x7b477, arg1) as? Unit }


override fun dismiss()
{ dispatch(0x898c1) as? Unit }


override fun isReady(): Boolean
{ return dispatch(0x3d646) as Boolean }


/**
 * The nullable cast lets a null answer through and throws only for another type.
 */
override fun getQueue(): StartupDialogQueue?
{ return dispatch(0x1e94e) as StartupDialogQueue? }


/**
 * Forwards an arbitrary code and its arguments to the dispatch table.
 */
override fun dispatchVararg(arg1: Int, vararg args: Any?): Any?
{ return dispatch(arg1, *args) }


override fun isEnabled(): Boolean
{ return dispatch(0x985fd) as Boolean }


override fun restart()
{ dispatch(0x6752) as? Unit }


override fun consumeMessage(arg1: Message): Boolean
{ return dispatch(0x90579, arg1) as Boolean }


/**
 * Calls the superclass implementation of addListener.
 */
private fun superAddListener(arg1: DialogHost)
{ super.addListener(arg1) }


/**
 * Calls the superclass implementation of removeListener.
 */
private fun superRemoveListener(arg1: DialogHost)
{ super.removeListener(arg1) }

    /**
     * Holds the static routing tables, the composable bodies of the start screen, and flags shared
     * by all instances. Members here call dispatch by id and cast the answer. An unknown selector
     * answers null, which the as Unit casts turn into an exception.
     */
    companion object {

        // Decoded at class load from the obfuscated source text.
        @JvmField
        val DECODED_A: String = run {
            // Runs once, when the companion is initialized. Each code is the key plus the index
            // plus the value, minus the secondary seed. An exception here fails class
            // initialization.
            val key = (SeedSource.next() xor -27851).toShort()
            val secondary = (SeedSource.next() xor -12873).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val decoder = CharDecoder.forCode(code)
                val value = decoder.decode(code)
                val shifted = key + index
                codes[index] = decoder.encode(shifted + value - secondary)
                index++
            }
            String(codes, 0, index)
        }
        @JvmField
        val DECODED_B: String = ZipEntryVerifier.decryptString("", (SeedGenerator2.next() xor 0x4832).toShort(), (SeedGenerator2.next() xor 0x3cd5).toShort())
        @JvmField
        val DECODED_C: String = StringCrypt.transform("", (SeedSource.next() xor -7778).toShort())
        const val MSG_FINISH = 11

        const val ACTION_13B = 13

        const val MSG_TIMEOUT = 9
        const val ACTION_1 = 1

        /**
         * The 750 ms delays in onCreate and onActivityResult are literals and do not read this
         * constant.
         */
        const val DELAY_MS = 750L
        const val ACTION_12 = 12

        const val MSG_RETRY = 6

        @JvmField
        var sharedFlag: Boolean = false

        const val ACTION_10 = 10
        /**
         * Same value as REQUEST_ID_CARD.
         */
        const val ID_CARD_REQUEST_CODE = 13
        const val ACTION_10B = 10
        const val ACTION_7 = 7
        const val MSG_ENROLL_START = 7
        const val ACTION_8 = 8
        const val ACTION_11 = 11

        const val MSG_ENROLL_STOP = 9
        const val NO_VALUE = -1


        /**
         * Written only by companion dispatch case 243.
         */
        @JvmField
        var startupFlag: Boolean = false

        const val EMPTY_TEXT = ""

        /**
         * The receiver for the reflective calls in cases 252, 253 and 279. While it is null,
         * Method.invoke works only on static methods and throws NullPointerException for instance
         * ones.
         */
        @JvmField
        var settings: StartupSettings? = null

        // Routes a selector to the member or lambda body it stands for; unknown selectors yield null.
        // @JvmStatic (not static on the class: the screen's own dispatch has its JVM signature)
        @Throws(Throwable::class)
        fun dispatch(selector: Int, vararg args: Any?): Any? {
            var result: Any? = null
            // The divisor here uses SlotStore.key(), not the slot1() of dispatchAction or the
            // DispatchSeed of dispatchStatic, so the same id may reduce differently in each table.
            when (selector % (0x866613cd.toInt() xor SlotStore.key())) {
                // launchRoute forwards selector 311; the case numbered 311 resolves the
                // destination's class and launches it.
                115 -> launchRoute(args[0] as ActivityRouter, args[1] as StartupActivity, args[2] as Destination)
                // (names nothing of the tree) 116 -> result = convertState(args[0] as StatusUpdate)
                117 -> result = createItemPresenter(args[0] as StartupActivity, args[1] as DialogHost)
                // (names nothing of the tree) 118 -> reflectTarget(args[0] as StartupActivity)
                234 -> result = createRequestStep(args[0] as StartupActivity, args[1] as RequestOptions)
                235 -> result = createFlagPresenter(args[0] as StartupActivity, args[1] as BisaIdentityObserver, args[2] as NativeHandle)
                236 -> result = createDialogPresenter(args[0] as StartupActivity, args[1] as DialogHost)
                237 -> result = getRepository(args[0] as StartupActivity)
                238 -> result = createCallbackPresenter(
                    args[0] as StartupActivity,
                    args[1] as MutableState<Any?>,
                    args[2] as MutableState<Any?>,
                    args[3] as StartupAction
                )
                239 -> result = (args[0] as StartupActivity).account
                // Answers null before onCreate has set handler, instead of throwing
                // UninitializedPropertyAccessException.
                240 -> {
                    val activity = args[0] as StartupActivity
                    result = if (activity::handler.isInitialized) activity.handler else null
                }
                241 -> result = (args[0] as StartupActivity).getViewModel()
                242 -> (args[0] as StartupActivity).resetState2()
                243 -> startupFlag = args[0] as Boolean
                251 -> (args[0] as StartupActivity).refreshFailure()
                252 -> {
                    // Decodes a class and method name, then calls that method on the settings reflectively.
                    val target = settings
                    val seed = SeedSource.key()
                    val offset = ((seed or 0xffff88b8.toInt()) and (seed.inv() or (-30536).inv())).toShort().toInt()
                    val seed2 = SeedSource.key()
                    val shift = ((seed2 or 0xffff9e51.toInt()) and (seed2.inv() or (-25007).inv())).toShort().toInt()
                    val classChars = IntArray("".length)
                    val classReader = StringCursor("")
                    var classLength = 0
                    while (classReader.hasNext()) {
                        val codePoint = classReader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        var addend = codec.decode(codePoint)
                        // The start value is offset plus the index, by the and/or identity. The
                        // carry loops then add the code and the shift, so each code becomes code +
                        // offset + index + shift.
                        var sum = (offset and classLength) + (offset or classLength)
                        while (addend != 0) {
                            val partial = sum xor addend
                            addend = (sum and addend) shl 1
                            sum = partial
                        }
                        var carry = shift
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        classChars[classLength] = codec.encode(sum)
                        classLength++
                    }
                    val targetClass = Class.forName(String(classChars, 0, classLength))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any?>()
                    val salt = SaltSource.key()
                    val mask = (((-19017).inv() and salt) or (salt.inv() and 0x4a48.inv())).toShort().toInt()
                    val nameChars = IntArray("".length)
                    val nameReader = StringCursor("")
                    var nameLength = 0
                    while (nameReader.hasNext()) {
                        val codePoint = nameReader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.decode(codePoint)
                        val tableKey = KeyTable.table[nameLength % KeyTable.table.size].toInt()
                        var sum = mask
                        var carry = mask
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // sum starts as twice the mask. Each code is the table key xored with sum
                        // plus the index, added to the decoded value.
                        nameChars[nameLength] = codec.encode((tableKey xor ((sum and nameLength) + (sum or nameLength))) + decoded)
                        nameLength++
                    }
                    val method = targetClass.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
                    try {
                        method.isAccessible = true
                        // The method is invoked on settings with no arguments.
                        method.invoke(target, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                253 -> {
                    val target = settings
                    val base = (SlotStore.key() xor 0x5479).toShort().toInt()
                    val step = (SlotStore.key() xor 0x2799).toShort().toInt()
                    val classChars = IntArray("".length)
                    val classReader = StringCursor("")
                    var classLength = 0
                    while (classReader.hasNext()) {
                        val codePoint = classReader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // Each code loses the table key xored with index times step plus base; the
                        // carry loop then adds 1 to the index.
                        classChars[classLength] = codec.encode(codec.decode(codePoint) -
                                (KeyTable.table[classLength % KeyTable.table.size].toInt() xor (classLength * step + base)))
                        var carry = 1
                        while (carry != 0) {
                            val partial = classLength xor carry
                            carry = (classLength and carry) shl 1
                            classLength = partial
                        }
                    }
                    val targetClass = Class.forName(String(classChars, 0, classLength))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any?>()
                    val maskSeed = MaskSource.key()
                    val mask = ((maskSeed or 0xffffdb73.toInt()) and (maskSeed.inv() or (-9357).inv())).toShort().toInt()
                    val nameChars = IntArray("".length)
                    val nameReader = StringCursor("")
                    var nameLength = 0
                    while (nameReader.hasNext()) {
                        val codePoint = nameReader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.decode(codePoint)
                        // Three times the mask. Each code is that value plus the index plus the
                        // decoded value, and the next line adds one to the index.
                        val tripled = (mask and mask) + (mask or mask) + mask
                        nameChars[nameLength] = codec.encode((tripled and nameLength) + (tripled or nameLength) + decoded)
                        nameLength = (nameLength and 1) + (nameLength or 1)
                    }
                    val method = targetClass.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
                    try {
                        method.isAccessible = true
                        method.invoke(target, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                // A null flag counts as false for setBusy. When enabled, an activity whose
                // lastErrorCode is -1 creates and registers a new IdentityCallback observer, whose
                // !! throws when the factory returns null; any other code resumes the flow.
                256 -> {
                    val activity = args[0] as StartupActivity
                    val enabled = args[1] as Boolean?
                    activity.setBusy(enabled == true)
                    if (enabled == true) {
                        if (activity.lastErrorCode == -1) {
                            ObserverFactory.create(IdentityCallback(activity, 0))!!.register()
                        } else {
                            activity.resumeFlow()
                        }
                    }
                    result = Unit
                }
                // The observer is deregistered before the flow resumes; the native handle is not
                // read.
                257 -> {
                    val activity = args[0] as StartupActivity
                    val observer = args[1] as BisaIdentityObserver
                    val nativeHandle = args[2] as NativeHandle
                    observer.deregister()
                    activity.resumeFlow()
                    result = Unit
                }
                // Queues the LOCK dialog 10 only when it is not already on top, then calls the
                // superclass addListener. Case 260 queues it unconditionally before the superclass
                // removeListener.
                258 -> {
                    val activity = args[0] as StartupActivity
                    val dialog = args[1] as DialogHost
                    if (activity.dialogQueue.peekType() != 10) {
                        activity.dialogQueue.queueDialog(ActionKind.LOCK, 10, 0, 0, -1)
                    }
                    activity.superAddListener(dialog)
                    result = Unit
                }
                // Runs the given Function0 and answers Unit.
                259 -> {
                    (args[0] as Function0<*>).invoke()
                    result = Unit
                }
                260 -> {
                    val activity = args[0] as StartupActivity
                    val dialog = args[1] as DialogHost
                    activity.dialogQueue.queueDialog(ActionKind.LOCK, 10, 0, 0, -1)
                    activity.superRemoveListener(dialog)
                    result = Unit
                }
                // (names nothing of the tree) 265 -> clearCache(args[0] as StartupActivity)
                266 -> result = createSubPresenter(args[0] as RequestOptions)
                277 -> result = createTaskPresenter(args[0] as StartupActivity, args[1] as PendingRequest)
                278 -> result = createSessionPresenter(args[0] as StartupActivity, args[1] as RequestOptions)
                // Same reflective pattern as cases 252 and 253, with both names produced by
                // TextDecoder and LabelDecoder.
                279 -> {
                    val target = settings
                    val classSeed = ShiftSource.key()
                    val classSeed2 = ShiftSource.key()
                    val targetClass = Class.forName(TextDecoder.decode("",
                            ((classSeed or 0x5e9c) and (classSeed.inv() or 24220.inv())).toShort(),
                            ((3556.inv() and classSeed2) or (classSeed2.inv() and 0xde4)).toShort()))
                    val parameterTypes = arrayOf<Class<*>>()
                    val arguments = arrayOf<Any?>()
                    val nameSeed = MaskSource.key()
                    val method = targetClass.getMethod(LabelDecoder.decode("",
                            (((-29140).inv() and nameSeed) or (nameSeed.inv() and 0x71d3.inv())).toShort()), *parameterTypes)
                    try {
                        method.isAccessible = true
                        method.invoke(target, *arguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                280 -> result = createPayloadStep(args[0] as StartupActivity, args[1] as Composer, args[2] as Int)
                // The start screen's root composable. It reads fontScale from a Configuration,
                // collects four view-model flows with lifecycle awareness and two more plainly,
                // and remembers a callback holder (null) and a pending holder (false). It also
                // registers a lifecycle observer that interrupts a pending action on stop.
                // StatusSurface then hosts StartupRootContent under key -1038079732, the key case
                // 289 traces with.
                283 -> {
                    val activity = args[0] as StartupActivity
                    val composer = args[1] as Composer
                    val changed = args[2] as Int
                    val infoSeed = SlotStore.key()
                    val infoKey = ((11496.inv() and infoSeed) or (infoSeed.inv() and 0x2ce8)).toShort().toInt()
                    val infoChars = IntArray("".length)
                    val infoReader = StringCursor("")
                    var infoLength = 0
                    while (infoReader.hasNext()) {
                        val codePoint = infoReader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.decode(codePoint)
                        var sum = infoKey + infoKey
                        var carry = infoKey
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        infoChars[infoLength] = codec.encode(decoded - ((sum and infoLength) + (sum or infoLength)))
                        infoLength++
                    }
                    sourceInformation(composer, String(infoChars, 0, infoLength))
                    // (changed and 3) != 2 asks for execution, and -1 - ((-1 - changed) or -2)
                    // equals changed and 1 by De Morgan. Trace: changed 2 gives the arguments
                    // false and 0, and a false answer from shouldExecute skips the group.
                    if (composer.shouldExecute((changed and 3) != 2, -1 - ((-1 - changed) or (-1 - 1)))) {
                        if (isTraceInProgress()) {
                            val traceSeed = MaskSource.key()
                            val traceBase = (((-24289).inv() and traceSeed) or (traceSeed.inv() and 0x5ee0.inv())).toShort().toInt()
                            val traceStep = (MaskSource.key() xor 0xffffc591.toInt()).toShort().toInt()
                            val traceChars = IntArray("".length)
                            val traceReader = StringCursor("")
                            var traceLength = 0
                            while (traceReader.hasNext()) {
                                val codePoint = traceReader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                traceChars[traceLength] = codec.encode(codec.decode(codePoint) - ((traceLength * traceStep) xor traceBase))
                                traceLength++
                            }
                            traceEventStart(150165809, changed, -1, String(traceChars, 0, traceLength))
                        }
                        val configSeed = MaskSource.key()
                        val configBase = (((-17440).inv() and configSeed) or (configSeed.inv() and 0x441f.inv())).toShort().toInt()
                        val configSeed2 = MaskSource.key()
                        val configBias = ((configSeed2 or 0xffffa057.toInt()) and (configSeed2.inv() or (-24489).inv())).toShort().toInt()
                        val configChars = IntArray("".length)
                        val configReader = StringCursor("")
                        var configLength = 0
                        while (configReader.hasNext()) {
                            val codePoint = configReader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val shifted = codec.decode(codePoint) - ((configBase and configLength) + (configBase or configLength))
                            configChars[configLength] = codec.encode((shifted and configBias) + (shifted or configBias))
                            configLength++
                        }
                        val configSource = String(configChars, 0, configLength)
                        val fontScale = (ValueProducer.read(2023513938, composer, composer, configSource) as Configuration).fontScale
                        val activeTabState = FlowStates.collectWithLifecycle(activity.getViewModel().activeTab(), null,
                                null, null, composer, 0, 7)
                        val navTokenState = FlowStates.collectWithLifecycle(activity.getViewModel().navToken(), null,
                                null, null, composer, 0, 7)
                        val flagState = FlowStates.collectWithLifecycle(activity.getViewModel().flag(), null,
                                null, null, composer, 0, 7)
                        val displayModeState = FlowStates.collectWithLifecycle(activity.getViewModel().displayMode(), null,
                                null, null, composer, 0, 7)
                        val groupSeed = BiasSource.key()
                        val groupBase = (((-29717).inv() and groupSeed) or (groupSeed.inv() and 0x7414.inv())).toShort().toInt()
                        val groupChars = IntArray("".length)
                        val groupReader = StringCursor("")
                        var groupLength = 0
                        while (groupReader.hasNext()) {
                            val codePoint = groupReader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            groupChars[groupLength] = codec.encode(codec.decode(codePoint) - (groupBase + groupLength))
                            groupLength = (groupLength and 1) + (groupLength or 1)
                        }
                        val groupSource = String(groupChars, 0, groupLength)
                        sourceInformationMarkerStart(composer, -1719530286, groupSource)
                        // Composer.Empty marks the first composition. The holders made then are
                        // reused on every recomposition, so callback and pending state survive
                        // redraws.
                        var callbackValue = composer.rememberedValue()
                        val defaults = Composer
                        if (callbackValue === defaults.Empty) {
                            callbackValue = mutableStateOf<Any?>(null)
                            composer.updateRememberedValue(callbackValue)
                        }
                        val callbackHolder = callbackValue as MutableState<Any?>
                        var pendingValue = RememberSupport.markAndRemember(-1719527501, composer, composer, groupSource)
                        if (pendingValue === defaults.Empty) {
                            pendingValue = mutableStateOf<Any?>(false)
                            composer.updateRememberedValue(pendingValue)
                        }
                        val pendingHolder = pendingValue as MutableState<Any?>
                        sourceInformationMarkerEnd(composer)
                        val dialogsState = FlowCollectors.collect(activity.getViewModel().dialogs(),
                                composer, 0)
                        val tabsState = FlowCollectors.collect(activity.getViewModel().tabs(),
                                composer, 0)
                        // The lifecycle owner comes from the composition local rather than from
                        // the activity.
                        val ownerKey: LocalKey<LifecycleSource> = LifecycleLocals.localOwner()
                        sourceInformationMarkerStart(composer, 2023513938, configSource)
                        val ownerValue = composer.consume(ownerKey)
                        sourceInformationMarkerEnd(composer)
                        val lifecycleOwner = ownerValue as LifecycleSource
                        val unit = Unit
                        // (waits for StartupAnimationCoroutine) sourceInformationMarkerStart(composer, -1719518078, groupSource)
                        // (waits for StartupAnimationCoroutine) val activityChanged = composer.changedInstance(activity)
                        // (waits for StartupAnimationCoroutine) var animationValue = composer.rememberedValue()
                        // (waits for StartupAnimationCoroutine) if (activityChanged || animationValue === defaults.Empty) {
                            // (waits for StartupAnimationCoroutine) animationValue = StartupAnimationCoroutine(activity, null)
                            // (waits for StartupAnimationCoroutine) composer.updateRememberedValue(animationValue)
                        // (waits for StartupAnimationCoroutine) }
                        // (waits for StartupAnimationCoroutine) val animationEffect = animationValue as Function2<Any?, Any?, Any?>
                        // (waits for StartupAnimationCoroutine) sourceInformationMarkerEnd(composer)
                        // (waits for StartupAnimationCoroutine) ComposerHelper.effect(unit, animationEffect, composer, 6)
                        val boxedFontScale: Float? = fontScale
                        // (waits for FontScaleEffect) sourceInformationMarkerStart(composer, -1719510280, groupSource)
                        // (waits for FontScaleEffect) val refresh = if (-1 - ((-1 - (if (composer.changedInstance(activity)) 1 else 0)) and
                                // (waits for FontScaleEffect) (-1 - (if (composer.changed(fontScale)) 1 else 0))) != 1) 0 else 1
                        // (waits for FontScaleEffect) var fontScaleValue = composer.rememberedValue()
                        // (waits for FontScaleEffect) if (refresh != 0 || fontScaleValue === defaults.Empty) {
                            // (waits for FontScaleEffect) fontScaleValue = FontScaleEffect(activity, fontScale, null)
                            // (waits for FontScaleEffect) composer.updateRememberedValue(fontScaleValue)
                        // (waits for FontScaleEffect) }
                        // (waits for FontScaleEffect) val fontScaleEffect = fontScaleValue as Function2<Any?, Any?, Any?>
                        // (waits for FontScaleEffect) sourceInformationMarkerEnd(composer)
                        // (waits for FontScaleEffect) ComposerHelper.effect(boxedFontScale, fontScaleEffect, composer, 0)
                        sourceInformationMarkerStart(composer, -1719505844, groupSource)
                        // The observer is remembered with no keys, so it keeps the two holders
                        // created in the first composition; DisposableEffects registers it with
                        // the owner.
                        var observerValue = composer.rememberedValue()
                        if (observerValue === defaults.Empty) {
                            observerValue = ActivityLauncher(pendingHolder, callbackHolder, 1)
                            composer.updateRememberedValue(observerValue)
                        }
                        val stopObserver = observerValue as LifecycleEventListener
                        sourceInformationMarkerEnd(composer)
                        DisposableEffects.register(lifecycleOwner, stopObserver, composer, 0)
                        StatusSurface.apply(false, false,
                                ComposableLambdas.wrap(-1038079732, true,
                                StartupRootContent(activity, dialogsState, tabsState, activeTabState,
                                navTokenState, flagState, displayModeState, callbackHolder, pendingHolder), composer,
                                54) as Function2<Any?, Any?, Any?>, composer, 384, 3)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                    result = Unit
                }
                // Casts a state's value to Boolean; a null value throws.
                285 -> result = (args[0] as ComposeState<*>).value as Boolean
                // A nullable Int, so a null value passes through.
                286 -> result = (args[0] as ComposeState<*>).value as Int?
                287 -> result = (args[0] as ComposeState<*>).value as String?
                288 -> {
                    // Only ON_STOP while an action is pending counts. The pending flag is cleared
                    // first, then the stored callback, if any, receives INTERRUPTED, so a second
                    // stop finds nothing pending.
                    val pendingHolder = args[0] as MutableState<Any?>
                    val callbackHolder = args[1] as MutableState<Any?>
                    val lifecycleOwner = args[2] as LifecycleSource
                    if (args[3] as LifecycleEvent == LifecycleEvent.ON_STOP && isPendingState(pendingHolder)) {
                        setPendingState(pendingHolder, false)
                        val callback: Function1<ActionType, Unit>? = getCallbackRef(callbackHolder)
                        if (callback != null) {
                            callback.invoke(ActionType.INTERRUPTED)
                        }
                    }
                }
                // The scaffold composable. It remembers a CloseHandler keyed on the activity
                // instance and passes it as the close action, with StartupBodyContent under key
                // -450895939, the key case 290 traces with.
                289 -> {
                    val activity = args[0] as StartupActivity
                    val indexState = args[1] as ComposeState<*>
                    val titleState = args[2] as ComposeState<*>
                    val requestsState = args[3] as ComposeState<*>
                    val flagState = args[4] as ComposeState<*>
                    val actionsState = args[5] as ComposeState<*>
                    val contentState = args[6] as ComposeState<*>
                    val callbackHolder = args[7] as MutableState<Any?>
                    val pendingHolder = args[8] as MutableState<Any?>
                    val composer = args[9] as Composer
                    val changed = args[10] as Int
                    sourceInformation(composer,
                            KeyDecoder.decode("",
                            (BiasSource.key() xor 0xffff97f9.toInt()).toShort()))
                    // changed + 3 - (3 or changed) equals changed and 3. Trace: changed 6 gives 6
                    // + 3 - 7 = 2, so the first argument is false.
                    if (composer.shouldExecute(changed + 3 - (3 or changed) != 2, -1 - ((-1 - changed) or (-1 - 1)))) {
                        if (isTraceInProgress()) {
                            val traceKey = (StepSource.key() xor 0x6ce5).toShort().toInt()
                            val traceChars = IntArray("".length)
                            val traceReader = StringCursor("")
                            var traceLength = 0
                            while (traceReader.hasNext()) {
                                val codePoint = traceReader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                val decoded = codec.decode(codePoint)
                                val tableKey = KeyTable.table[traceLength % KeyTable.table.size].toInt()
                                var sum = traceKey
                                var carry = traceLength
                                while (carry != 0) {
                                    val partial = sum xor carry
                                    carry = (sum and carry) shl 1
                                    sum = partial
                                }
                                traceChars[traceLength] = codec.encode(decoded - ((sum.inv() and tableKey) or (tableKey.inv() and sum)))
                                traceLength = (traceLength and 1) + (traceLength or 1)
                            }
                            traceEventStart(-1038079732, changed, -1, String(traceChars, 0, traceLength))
                        }
                        val groupSeed = ShiftSource.key()
                        val groupSeed2 = ShiftSource.key()
                        sourceInformationMarkerStart(composer, -1162205151,
                                NameDecoder.decode("",
                                ((31027.inv() and groupSeed) or (groupSeed.inv() and 0x7933)).toShort(),
                                ((17141.inv() and groupSeed2) or (groupSeed2.inv() and 0x42f5)).toShort()))
                        val activityChanged = composer.changedInstance(activity)
                        var closeValue = composer.rememberedValue()
                        // changedInstance makes a new CloseHandler when the activity object
                        // differs, so the close action never holds an old activity.
                        if (activityChanged || closeValue === Composer.Empty) {
                            closeValue = CloseHandler(activity)
                            composer.updateRememberedValue(closeValue)
                        }
                        val closeAction = closeValue as BoundAction
                        sourceInformationMarkerEnd(composer)
                        ScreenScaffold.build(false, null, false, null, closeAction as Function0<*>, false, false,
                                null, null, null, null, null, ContentDefaults.remember(ContentStyle.defaultStyle, composer, 6),
                                ComposableLambdas.wrap(-450895939, true,
                                StartupBodyContent(activity, indexState, titleState, requestsState,
                                flagState, actionsState, contentState, callbackHolder, pendingHolder), composer,
                                54) as ContentLambda, composer, 54, 3072, 4076)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                    result = Unit
                }
                // The body composable. It reads seven states, derives the labels and item lists,
                // remembers the callbacks, and lays out ContentLayoutCalls.contentPanel with full
                // width and the given insets as padding.
                290 -> {
                    val activity = args[0] as StartupActivity
                    val indexState = args[1] as ComposeState<*>
                    val titleState = args[2] as ComposeState<*>
                    val requestsState = args[3] as ComposeState<*>
                    val flagState = args[4] as ComposeState<*>
                    val actionsState = args[5] as ComposeState<*>
                    val contentState = args[6] as ComposeState<*>
                    val callbackHolder = args[7] as MutableState<Any?>
                    val pendingHolder = args[8] as MutableState<Any?>
                    val insets = args[9] as InsetValues
                    val composer = args[10] as Composer
                    var changed = args[11] as Int
                    val infoSeed = ShiftSource.key()
                    sourceInformation(composer,
                            StringDecoder.decodePair("",
                            ((28039.inv() and infoSeed) or (infoSeed.inv() and 0x6d87)).toShort(),
                            (ShiftSource.key() xor 0x7dab).toShort()))
                    // changed + 6 - (changed or 6) equals changed and 6. When those bits are 0, -1
                    // - ((-1 - changed) and (-1 - x)) sets changed to changed or x, where x is 4
                    // for changed insets and 2 otherwise. Trace: changed 0 with unchanged insets
                    // gives 2.
                    if (changed + 6 - (changed or 6) == 0) {
                        changed = -1 - ((-1 - changed) and (-1 - (if (composer.changed(insets)) 4 else 2)))
                    }
                    var firstSelected = false
                    // Continuing the trace: changed 2 gives (2 and 19) = 2, which is not 18, so
                    // the first argument is true; the second argument is changed and 1.
                    if (composer.shouldExecute(-1 - ((-1 - changed) or (-1 - 19)) != 18, changed + 1 - (changed or 1))) {
                        if (isTraceInProgress()) {
                            val traceSeed = SaltSource.key()
                            val traceKey = (((-12691).inv() and traceSeed) or (traceSeed.inv() and 0x3192.inv())).toShort().toInt()
                            val traceChars = IntArray("".length)
                            val traceReader = StringCursor("")
                            var traceLength = 0
                            while (traceReader.hasNext()) {
                                val codePoint = traceReader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                val decoded = codec.decode(codePoint)
                                var sum = traceKey
                                var carry = traceKey
                                while (carry != 0) {
                                    val partial = sum xor carry
                                    carry = (sum and carry) shl 1
                                    sum = partial
                                }
                                var offset = traceLength
                                while (offset != 0) {
                                    val partial = sum xor offset
                                    offset = (sum and offset) shl 1
                                    sum = partial
                                }
                                traceChars[traceLength] = codec.encode(decoded - sum)
                                traceLength = (traceLength and 1) + (traceLength or 1)
                            }
                            traceEventStart(-450895939, changed, -1, String(traceChars, 0, traceLength))
                        }
                        val selectedIndex = selectedIndexOf(indexState)
                        // firstSelected is true only for an index of exactly 0; null and every
                        // other index leave it false.
                        if (selectedIndex != null && selectedIndex == 0) {
                            firstSelected = true
                        }
                        val title = titleOf(titleState)
                        val requests: List<BaseRequest> = requestsOf(requestsState)
                        val flag = flagOf(flagState)
                        val actions: List<StartupAction> = actionsOf(actionsState)
                        // A null content gives an empty label and empty item lists. contentOf
                        // reads the state three times.
                        val label = contentOf(contentState)?.label() ?: ""
                        val firstItems: List<StartupAction> = contentOf(contentState)?.firstItems() ?: emptyList()
                        val secondItems: List<StartupAction> = contentOf(contentState)?.secondItems() ?: emptyList()
                        val modifier = Modifier.fillMaxWidth().padding(insets)
                        val groupSeed = SaltSource.key()
                        val groupSource = InfoDecoder.decode("",
                                (((-31322).inv() and groupSeed) or (groupSeed.inv() and 0x7a59.inv())).toShort())
                        sourceInformationMarkerStart(composer, 480708410, groupSource)
                        // The primary and secondary ScreenActionCallbacks (kinds 0 and 1) and the
                        // ResultCallback are rebuilt when the activity instance changes. The
                        // progress state and HolderUpdater are remembered once, with no key.
                        val primaryChanged = composer.changedInstance(activity)
                        var primaryValue = composer.rememberedValue()
                        if (primaryChanged || primaryValue === Composer.Empty) {
                            primaryValue = ScreenActionCallback(activity, 0)
                            composer.updateRememberedValue(primaryValue)
                        }
                        val primaryCallback = primaryValue as Function1<*, *>
                        sourceInformationMarkerEnd(composer)
                        sourceInformationMarkerStart(composer, 480718381, groupSource)
                        val secondaryChanged = composer.changedInstance(activity)
                        var secondaryValue = composer.rememberedValue()
                        if (secondaryChanged || secondaryValue === Composer.Empty) {
                            secondaryValue = ScreenActionCallback(activity, 1)
                            composer.updateRememberedValue(secondaryValue)
                        }
                        val secondaryCallback = secondaryValue as Function1<*, *>
                        var progressValue = RememberSupport.markAndRemember(480755691, composer, composer, groupSource)
                        val defaults = Composer
                        if (progressValue === defaults.Empty) {
                            progressValue = ProgressDialogState(7)
                            composer.updateRememberedValue(progressValue)
                        }
                        val progressCallback = progressValue as Function1<*, *>
                        var holderValue = RememberSupport.markAndRemember(480742402, composer, composer, groupSource)
                        if (holderValue === defaults.Empty) {
                            holderValue = HolderUpdater(callbackHolder, 1)
                            composer.updateRememberedValue(holderValue)
                        }
                        val holderCallback = holderValue as Function1<*, *>
                        sourceInformationMarkerEnd(composer)
                        sourceInformationMarkerStart(composer, 480770362, groupSource)
                        val resultChanged = composer.changedInstance(activity)
                        var resultValue = composer.rememberedValue()
                        if (resultChanged || resultValue === defaults.Empty) {
                            resultValue = ResultCallback(activity, callbackHolder, pendingHolder, 6)
                            composer.updateRememberedValue(resultValue)
                        }
                        val resultCallback = resultValue as Function1<*, *>
                        sourceInformationMarkerEnd(composer)
                        ContentLayoutCalls.contentPanel(firstSelected, title, requests, primaryCallback, secondaryCallback, progressCallback, flag, actions,
                                holderCallback, label, firstItems, secondItems, resultCallback, modifier, null, composer,
                                100859904, 0, 16384)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                    result = Unit
                }
                // Only a BaseRequest acts: its primary action is posted, then the request is
                // removed from the view model. Other options do nothing.
                291 -> {
                    val activity = args[0] as StartupActivity
                    val requestOptions = args[1] as RequestOptions
                    if (requestOptions is BaseRequest) {
                        app.ui.post(requestOptions.primary())
                        activity.getViewModel().removeRequest(requestOptions)
                    }
                    result = Unit
                }
                // A BaseRequest posts its keyed action, and an AuthRequestHandle shows loading; an
                // object of both types does both.
                292 -> {
                    val activity = args[0] as StartupActivity
                    val requestOptions = args[1] as RequestOptions
                    if (requestOptions is BaseRequest) {
                        app.ui.post(requestOptions.postKeyed())
                    }
                    // (names nothing of the tree) if (requestOptions is SecureRequestDefaults) {
                    // (names nothing of the tree)     activity.showSecureDialog()
                    // (names nothing of the tree) } else
                    if (requestOptions is AuthRequestHandle) {
                        activity.showLoading()
                    }
                    result = Unit
                }
                293 -> {
                    val requestOptions = args[0] as RequestOptions
                    if (requestOptions is BaseRequest) {
                        app.ui.post(requestOptions.postTimed())
                    }
                    result = Unit
                }
                294 -> {
                    @Suppress("UNCHECKED_CAST")
                    setCallbackRef(args[0] as MutableState<Any?>, args[1] as Function1<ActionType, Unit>?)
                    result = Unit
                }
                // A CloseAction gives the stored callback COMPLETED and leaves the pending flag
                // alone; any other action marks it pending. Then LoadAction shows loading, and
                // StopLoadingAction or IdleAction hides it. Trace: a LoadAction sets pending and
                // shows loading, so a later ON_STOP in case 288 sends INTERRUPTED.
                295 -> {
                    val activity = args[0] as StartupActivity
                    val callbackHolder = args[1] as MutableState<Any?>
                    val pendingHolder = args[2] as MutableState<Any?>
                    val action = args[3] as StartupAction
                    if (action is CloseAction) {
                        val callback: Function1<ActionType, Unit>? = getCallbackRef(callbackHolder)
                        if (callback != null) {
                            callback.invoke(ActionType.COMPLETED)
                        }
                    } else {
                        setPendingState(pendingHolder, true)
                    }
                    if (action is LoadAction) {
                        activity.showLoading()
                    } else if (action is StopLoadingAction) {
                        activity.hideLoading()
                    } else if (action is IdleAction) {
                        activity.hideLoading()
                    }
                    result = Unit
                }
                // The value must be UiStrings or null; any other type throws.
                297 -> result = (args[0] as ComposeState<*>).value as UiStrings?
                298 -> result = (args[0] as MutableState<Any?>).value as Function1<*, *>?
                299 -> (args[0] as MutableState<Any?>).value = args[1] as Function1<*, *>?
                300 -> result = (args[0] as MutableState<Any?>).value as Boolean
                // Sets the pending holder. Case 300 reads it with a non-null cast, which holds
                // because case 283 starts the holder at false.
                301 -> (args[0] as MutableState<Any?>).value = args[1] as Boolean
                // Calls finish() when shouldFinish is true; otherwise it calls
                // dialogQueue.showDialog(ActionKind.LOCK, 9, 0, step).
                302 -> {
                    val activity = args[0] as StartupActivity
                    val shouldFinish = args[1] as Boolean
                    val step = args[2] as Int
                    if (shouldFinish) {
                        activity.finish()
                    } else {
                        activity.dialogQueue.showDialog(ActionKind.LOCK, 9, 0, step
                                )
                    }
                    result = Unit
                }
                // Reads both counts before the reset and sets the account flag to total > 0; count
                // is not used further.
                303 -> {
                    val activity = args[0] as StartupActivity
                    val observer = args[1] as BisaIdentityObserver
                    val nativeHandle = args[2] as NativeHandle
                    val count = nativeHandle.count
                    val total = nativeHandle.size
                    nativeHandle.reset()
                    activity.account.setFlag(total > 0)
                    // (names nothing of the tree) val eventRecord = EventRecord(count, total)
                    // (names nothing of the tree) result = activity.handler.sendMessage(Message.obtain(null, StartupMessageCodes.instance.progressUpdate(), eventRecord))
                }
                304 -> {
                    val activity = args[0] as StartupActivity
                    // (names nothing of the tree) activity.handler.sendMessage(Message.obtain(null, StartupMessageCodes.instance.progressDone()))
                }
                // Stores the request as the account's pending request.
                308 -> {
                    (args[0] as StartupActivity).account.setPending(args[1] as PendingRequest)
                    result = Unit
                }
                // The router maps the destination to an activity class and supplies the request
                // code; the launch uses the activity's navigation mode.
                311 -> {
                    val router = args[0] as ActivityRouter
                    val activity: BankIDActivity = args[1] as StartupActivity
                    val target: Class<*> = router.resolveActivity(args[2] as Destination)
                    activity.launchForResult(Intent(activity, target), router.getRequestCode(), activity.navigationMode())
                }
                // Every selector listed here has a case in dispatchStatic, which reduces it by its
                // own divisor. A key that reduction leaves unchanged is handled there and does not
                // come back.
                317, 319, 320, 322, 324, 325, 327, 328, in 331..336, 340, 341, 342 -> result = dispatchStatic(selector, *args)
                else -> return null
            }
            return result
        }


        fun bindActionHandler(holder: MutableState<Function1<ActionType, Unit>>, handler: Function1<in ActionType, Unit>?) {
            dispatch(285948, holder, handler)
        }

        @JvmStatic fun resetAll() {
            dispatch(285981)
        }

        /**
         * The dispatcher's result is cast to the non-null Unit, so a null or any other
         * returned type throws at this call. The other create*Step members share this rule.
         */
        fun createFlowStep(activity: StartupActivity, textProvider: ComposeState<*>, enumProvider: ComposeState<*>, intProvider: ComposeState<*>, regionProvider: ComposeState<*>, actionProvider: ComposeState<*>, flagProvider: ComposeState<*>, idHolder: MutableState<*>, nameHolder: MutableState<*>, density: Density2, composer: Composer, flags: Int) = dispatch(66772, activity, textProvider, enumProvider, intProvider, regionProvider, actionProvider, flagProvider, idHolder, nameHolder, density, composer, flags) as Unit

        /* @JvmStatic: not static on the class, the screen's own clearPending has its JVM signature */ fun clearPending() {
            // The companion clearPending. Unqualified calls to clearPending inside the class reach
            // the instance override instead, which forwards a different id.
            dispatch(385573)
        }

        /**
         * An unchecked cast: the list's elements are checked only when they are used.
         */
        fun currentNodes(teamProvider: ComposeState<out List<NodeBase>>) = teamProvider.value as List<NodeBase>

        @JvmStatic fun createPayloadStep(activity: StartupActivity, composer: Composer, flags: Int) = dispatch(173001, activity, composer, flags) as Unit

        fun createRequestStep(activity: StartupActivity, requestOptions: RequestOptions) = dispatch(159723, activity, requestOptions) as Unit

        @JvmStatic fun createToggleStep(activity: StartupActivity, enabled: Boolean, flags: Int) = dispatch(206235, activity, enabled, flags) as Unit

        @JvmStatic fun createFailureStep(activity: StartupActivity, step: Step, error: Throwable) = dispatch(226196, activity, step, error) as Unit

        // Members the keyed entries call, each forwarded to the entry that holds its body (keys as in rule 2).
        fun launchRoute(router: ActivityRouter, activity: StartupActivity, destination: Destination) {
            dispatch(311, router, activity, destination)
        }

        fun createItemPresenter(activity: StartupActivity, host: DialogHost): Any? = dispatch(260, activity, host)

        fun createDialogPresenter(activity: StartupActivity, host: DialogHost): Any? = dispatch(258, activity, host)

        @JvmStatic fun createFlagPresenter(activity: StartupActivity, observer: BisaIdentityObserver, handle: NativeHandle): Any? =
            dispatch(303, activity, observer, handle)

        /**
         * Selector 335 is in dispatch's list for dispatchStatic, whose case 335 uses
         * ViewModelProvider; that provider returns the same StartupViewModel for the activity's
         * ViewModelStore, including after a configuration change.
         */
        fun getRepository(activity: StartupActivity): StartupViewModel = dispatch(335, activity) as StartupViewModel

        fun createCallbackPresenter(activity: StartupActivity, callbackHolder: MutableState<Any?>, pendingHolder: MutableState<Any?>,
                action: StartupAction): Any? = dispatch(295, activity, callbackHolder, pendingHolder, action)

        fun createSubPresenter(requestOptions: RequestOptions): Any? = dispatch(293, requestOptions)

        fun createTaskPresenter(activity: StartupActivity, request: PendingRequest): Any? = dispatch(308, activity, request)

        fun createSessionPresenter(activity: StartupActivity, requestOptions: RequestOptions): Any? =
            dispatch(292, activity, requestOptions)

        fun updateState(activity: StartupActivity, shouldFinish: Boolean, step: Int): Any? = dispatch(302, activity, shouldFinish, step)

        // ActivityLauncher (kind 1) calls it as handleOwnerEvent: a stop while an action is pending interrupts it.
        @JvmStatic @JvmName("handleOwnerEvent")
        fun renderContent(pendingHolder: MutableState<*>, callbackHolder: MutableState<*>, owner: LifecycleSource, event: LifecycleEvent) {
            dispatch(288, pendingHolder, callbackHolder, owner, event)
        }

        /**
         * Selector 325 reaches dispatchStatic case 325, which calls the consumer with both values.
         * dispatchStatic case 331 calls back into this function.
         */
        fun acceptPair(consumer: Function2<Any?, Any?, Any?>, first: Any?, second: Any?) {
            dispatch(325, consumer, first, second)
        }

        fun rememberCallback(holder: MutableState<*>, callback: Function1<*, *>): Any? = dispatch(299, holder, callback)

        /**
         * Selector 324 goes through dispatchStatic case 324, which routes the step result.
         */
        fun handleStepResult(activity: StartupActivity, step: Step?, error: Throwable?): Any? = dispatch(324, activity, step, error)

        fun showScreen(activity: StartupActivity, index: ComposeState<*>, title: ComposeState<*>, requests: ComposeState<*>,
                flag: ComposeState<*>, actions: ComposeState<*>, content: ComposeState<*>, callbackHolder: MutableState<*>,
                pendingHolder: MutableState<*>, composer: Composer, changed: Int): Any? =
            dispatch(289, activity, index, title, requests, flag, actions, content, callbackHolder, pendingHolder, composer, changed)

        fun showStyledScreen(activity: StartupActivity, index: ComposeState<*>, title: ComposeState<*>, requests: ComposeState<*>,
                flag: ComposeState<*>, actions: ComposeState<*>, content: ComposeState<*>, callbackHolder: MutableState<*>,
                pendingHolder: MutableState<*>, insets: InsetValues, composer: Composer, changed: Int): Any? =
            dispatch(290, activity, index, title, requests, flag, actions, content, callbackHolder, pendingHolder, insets, composer, changed)

        /**
         * A non-null cast: a null state value throws.
         */
        fun flagOf(state: ComposeState<*>): Boolean = dispatch(285, state) as Boolean

        fun selectedIndexOf(state: ComposeState<*>): Int? = dispatch(286, state) as Int?

        fun titleOf(state: ComposeState<*>): String? = dispatch(287, state) as String?

        fun contentOf(state: ComposeState<*>): UiStrings? = dispatch(297, state) as UiStrings?

        @Suppress("UNCHECKED_CAST")
        fun requestsOf(state: ComposeState<*>): List<BaseRequest> = state.value as List<BaseRequest>

        @Suppress("UNCHECKED_CAST")
        fun actionsOf(state: ComposeState<*>): List<StartupAction> = state.value as List<StartupAction>

        /**
         * Unchecked: the function's parameter type is not verified here.
         */
        @Suppress("UNCHECKED_CAST")
        fun getCallbackRef(holder: MutableState<Any?>): Function1<ActionType, Unit>? = dispatch(298, holder) as Function1<ActionType, Unit>?

        fun setCallbackRef(holder: MutableState<Any?>, callback: Function1<ActionType, Unit>?) {
            dispatch(299, holder, callback)
        }

        /**
         * as Boolean is a non-null cast, so the holder must already hold true or false.
         */
        fun isPendingState(holder: MutableState<Any?>): Boolean = dispatch(300, holder) as Boolean

        fun setPendingState(holder: MutableState<Any?>, pending: Boolean) {
            dispatch(301, holder, pending)
        }


        const val STARTUP_DELAY_MS: Long = 750L
        /**
         * Queued by case 83. It shares id 11 with the RETRY dialog of case 281 and with the queue
         * state set in onActivityResult.
         */
        const val DIALOG_QR_NO: Int = 11

        /**
         * Read by dispatchAction cases 6326 and 6641; true clears the model state and finishes
         * without the reflective check.
         */
        @JvmField
        var startupBlocked: Boolean = false


        /**
         * The receiver for the reflective call in dispatchStatic case 332.
         */
        @JvmField
        val startupCompanion: StartupCompanion = StartupCompanion()

        @JvmStatic
        fun launch(activity: StartupActivity, request: LaunchRequest): Unit {
            return dispatchStatic(431912, activity, request) as Unit
        }

        @JvmStatic
        fun displayScreen(
            activity: StartupActivity, label1: ComposeState<*>,
            label2: ComposeState<*>, label3: ComposeState<*>, label4: ComposeState<*>,
            label5: ComposeState<*>, label6: ComposeState<*>, holder1: MutableState<*>, holder2: MutableState<*>,
            action: ClickAction, flags: Int
        ): Unit {
            return dispatchStatic(
                305919, activity, label1, label2, label3,
                label4, label5, label6, holder1, holder2, action, flags
            ) as Unit
        }

        @JvmStatic
        fun prepare() {
            dispatchStatic(332402)
        }

        @JvmStatic
        fun viewModelOf(activity: StartupActivity): StartupViewModel {
            return dispatchStatic(13527, activity) as StartupViewModel
        }

        @JvmStatic
        fun isSet(holder: MutableState<Boolean>): Boolean {
            return dispatchStatic(99945, holder) as Boolean
        }

        @JvmStatic
        fun startIdentityObservation(
            activity: StartupActivity, observer: BisaIdentityObserver,
            continuation: Continuation<*>
        ): Any? {
            return dispatchStatic(445316, activity, observer, continuation)
        }

        @JvmStatic
        fun invokePairConsumer(consumer: Function2<Any?, Any?, Any?>, first: Any?, second: Any?) {
            dispatchStatic(584915, consumer, first, second)
        }

        // Routes static calls by id; ids not handled here go on to dispatchStaticRest.
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? {
            var result: Any? = null
            // The divisor uses DispatchSeed.value(). Unmatched keys go to the companion dispatch
            // already reduced, not as the original id.
            val key = id % (0x866613cd.toInt() xor DispatchSeed.value())
            when (key) {
                // The primary and secondary dialog listeners forward to the companion dispatch,
                // each with its own id.
                317 -> primaryDialogListener(args[0] as StartupActivity, args[1] as DialogInterface, args[2] as Int)
                319 -> secondaryDialogListener(args[0] as StartupActivity, args[1] as DialogInterface, args[2] as Int)
                320 -> result = updateState(args[0] as StartupActivity, args[1] as Boolean, args[2] as Int)
                322 -> renderContent(
                    args[0] as MutableState<*>, args[1] as MutableState<*>,
                    args[2] as ScreenState, args[3] as RenderScope
                )
                // Routes a finished step only when no error came with it. A SuccessResult state
                // posts message 46, a FailureStep posts 53, a RouteStep is routed by the account
                // and moves to step 132, and anything else is reset and released. A non-null error
                // does nothing here.
                324 -> {
                    val activity = args[0] as StartupActivity
                    val step = args[1] as Step?
                    if (args[2] == null) {
                        // The success test comes first, so a FailureStep whose state is a
                        // SuccessResult is posted as 46. Trace: a null step makes every test
                        // false, and the safe calls skip reset and release.
                        val isSuccess = step?.currentState() is SuccessResult
                        if (isSuccess) {
                            activity.handler.sendMessage(Message.obtain(null, 46, step))
                        } else if (step is FailureStep) {
                            activity.handler.sendMessage(Message.obtain(null, 53, step))
                        } else if (step is RouteStep) {
                            activity.account.route(step)
                            activity.setStep(132)
                        } else {
                            step?.reset()
                            step?.release()
                        }
                    }
                    result = Unit
                }
                325 -> (args[0] as Function2<Any?, Any?, Any?>).invoke(args[1], args[2])
                // Takes the selected index from the third argument; the dialog is not used.
                327 -> {
                    val activity = args[0] as StartupActivity
                    activity.selectedIndex = args[2] as Int
                }
                // closeDialog forwards to the instance dispatch with id 306.
                328 -> {
                    val activity = args[0] as StartupActivity
                    val dialog = args[1] as DialogInterface
                    activity.closeDialog(dialog)
                }
                331 -> acceptPair(args[0] as Function2<Any?, Any?, Any?>, args[1], args[2])
                // Calls a method on startupCompanion reflectively. The class name's codes are
                // offset plus the count (via the carry loop), plus the index and the shift; the
                // method name comes from StringDecoder.
                332 -> {
                    val companionInstance = startupCompanion
                    val seed = KeySeed.value()
                    val offset = (19242.inv() and seed or (seed.inv() and 0x4b2a)).toShort()
                    val shift = (KeySeed.value() xor 0x6d3d).toShort()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var count = 0
                    // Decodes the name of the class holding the target method.
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.forChar(ch)
                        val index = codec.toIndex(ch)
                        var sum = offset.toInt()
                        var carry = count
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        codes[count] = codec.fromIndex(sum + index + shift)
                        count++
                    }
                    val targetClass = Class.forName(String(codes, 0, count))
                    val parameterTypes = arrayOfNulls<Class<*>>(0)
                    val noArgs = arrayOfNulls<Any>(0)
                    // getMethod finds only public methods, including inherited ones.
                    val method = targetClass.getMethod(
                        StringDecoder.decode("",
                            (NameSeed.value() xor 0x277b).toShort()), *parameterTypes
                    )
                    try {
                        method.isAccessible = true
                        method.invoke(companionInstance, *noArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                333 -> result = rememberCallback(args[0] as MutableState<*>, args[1] as Function1<*, *>)
                334 -> result = handleStepResult(args[0] as StartupActivity, args[1] as Step?, args[2] as Throwable?)
                // The ViewModelProvider is bound to the activity, so every call for one activity
                // instance returns the same StartupViewModel.
                335 -> {
                    val activity = args[0] as StartupActivity
                    result = ModelProvider(activity).get(StartupViewModel::class.java)
                }
                336 -> result = startIdentityObservation(
                    args[0] as StartupActivity, args[1] as BisaIdentityObserver,
                    args[2] as Continuation<*>
                )
                340 -> (args[0] as StartupActivity).setBusy(args[1] as Boolean)
                // ClickAction is an alias of Composer, so the tenth argument is the composer.
                341 -> result = showScreen(
                    args[0] as StartupActivity, args[1] as ComposeState<*>, args[2] as ComposeState<*>,
                    args[3] as ComposeState<*>, args[4] as ComposeState<*>, args[5] as ComposeState<*>,
                    args[6] as ComposeState<*>, args[7] as MutableState<*>, args[8] as MutableState<*>,
                    args[9] as ClickAction, args[10] as Int
                )
                // LayoutOptions is an alias of PaddingValues, passed as the insets.
                342 -> result = showStyledScreen(
                    args[0] as StartupActivity, args[1] as ComposeState<*>, args[2] as ComposeState<*>,
                    args[3] as ComposeState<*>, args[4] as ComposeState<*>, args[5] as ComposeState<*>,
                    args[6] as ComposeState<*>, args[7] as MutableState<*>, args[8] as MutableState<*>,
                    args[9] as LayoutOptions, args[10] as ClickAction, args[11] as Int
                )
                else -> return dispatch(key, *args)
            }
            return result
        }

        @JvmStatic
        fun obtainViewModel(activity: StartupActivity): StartupViewModel {
            return dispatchStatic(398817, activity) as StartupViewModel
        }

        @JvmStatic
        fun onPromptEvent(prompt: StartupPrompt, activity: StartupActivity, event: PromptEvent) {
            dispatchStatic(80027, prompt, activity, event)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun callbackOf(holder: MutableState<Function1<ResultEvent, Unit>>): Function1<ResultEvent, Unit> {
            return dispatchStatic(312519, holder) as Function1<ResultEvent, Unit>
        }


        // Screens still out of the build, opened by class name until they come in.
        const val STEP_UP_REQUESTED_ACTIVITY = "com.weltatro.bus.activities.stepup.StepUpRequestedActivity"
        /**
         * Opened with setClassName. Cases 268 and 269 catch ActivityNotFoundException when no such
         * activity can be started.
         */
        const val ID_CARD_INTRODUCTION_ACTIVITY = "com.weltatro.bus.activities.idcard.IdCardIntroductionActivity"
        const val SETTINGS_ACTIVITY = "com.weltatro.bus.activities.preferences.SettingsActivity"

        /**
         * onActivityResult has no case for 13, so a return from this screen clears the account and
         * finishes.
         */
        const val REQUEST_ID_CARD = 13

        /**
         * Returns through the 7, 10, 11 and 12 group of onActivityResult.
         */
        const val REQUEST_MRTD = 11

        const val TAG = ""

        const val EXTRA_KEY = ""



        /**
         * Every `as Unit` here casts to a non-null type, so a null or other-typed result
         * from dispatch throws at this call site rather than reaching the caller.
         */
        fun applyFlag(activity: StartupActivity, flag: Boolean?): Unit = dispatch(365621, activity, flag) as Unit

        fun attachNode(activity: StartupActivity, first: MutableState<*>, second: MutableState<*>, node: NodeBase): Unit = dispatch(226157, activity, first, second, node) as Unit

        fun bindCallback(callback: MutableState<*>, function: Function1<*, *>): Unit = dispatch(631418, callback, function) as Unit

        fun bindFunction(callback: MutableState<*>, function: Function1<*, *>): Unit = dispatch(558306, callback, function) as Unit

        fun bindLayout(first: MutableState<*>, second: MutableState<*>, binding: LayoutBinding, scope: LayoutScope) {
            dispatch(212898, first, second, binding, scope)
        }

        fun buildLayout(activity: StartupActivity, first: ComposeState<*>, second: ComposeState<*>, third: ComposeState<*>, fourth: ComposeState<*>, fifth: ComposeState<*>, sixth: ComposeState<*>, firstCallback: MutableState<*>, secondCallback: MutableState<*>, density: Density2, composer: Composer, changed: Int): Unit = dispatch(352369, activity, first, second, third, fourth, fifth, sixth, firstCallback, secondCallback, density, composer, changed) as Unit

        fun buildScreen(activity: StartupActivity, first: ComposeState<*>, second: ComposeState<*>, third: ComposeState<*>, fourth: ComposeState<*>, fifth: ComposeState<*>, sixth: ComposeState<*>, firstCallback: MutableState<*>, secondCallback: MutableState<*>, composer: Composer, changed: Int): Unit = dispatch(432084, activity, first, second, third, fourth, fifth, sixth, firstCallback, secondCallback, composer, changed) as Unit

        fun closeStartup(activity: StartupActivity) {
            dispatch(378902, activity)
        }

        fun composeContent(activity: StartupActivity, composer: Composer, changed: Int): Unit = dispatch(93282, activity, composer, changed) as Unit

        fun getHandler(activity: StartupActivity): Handler? = dispatch(186244, activity) as Handler?

        fun handleActionEvent(event: ActionEvent): Unit = dispatch(365481, event) as Unit

        fun handleDialogClick93319(activity: StartupActivity, dialog: DialogInterface?, which: Int) {
            dispatch(93319, activity, dialog, which)
        }

        @JvmStatic fun secondaryDialogListener(activity: StartupActivity, dialog: DialogInterface?, which: Int) {
            dispatch(266048, activity, dialog, which)
        }

        @JvmStatic fun primaryDialogListener(activity: StartupActivity, dialog: DialogInterface?, which: Int) {
            dispatch(538410, activity, dialog, which)
        }

        fun handleScreenEvent325815(activity: StartupActivity, event: ScreenEvent): Unit = dispatch(325815, activity, event) as Unit

        fun handleScreenEvent339070(activity: StartupActivity, event: ScreenEvent): Unit = dispatch(339070, activity, event) as Unit

        fun handleStepError(activity: StartupActivity, step: Step, error: Throwable): Unit = dispatch(525121, activity, step, error) as Unit

        fun handleUpdateEvent(event: Function0<*>): Unit = dispatch(106547, event) as Unit

        /** The delayed retry (its StartupRunnable(this, 1)): the auto-start token is sent again. */
        @JvmStatic fun handleRetry(activity: StartupActivity) {
            // Calls sendAutoStartToken directly and drops its Boolean; that method's as Boolean
            // cast throws on a null answer.
            activity.sendAutoStartToken()
        }

        /**
         * Called by cases 267, 274 and 316.
         */
        @JvmStatic fun handleEnrollStop(activity: StartupActivity) {
            dispatch(246095, activity)
        }

        fun notifyActivity637846(activity: StartupActivity) {
            dispatch(637846, activity)
        }

        fun observeIdentity(activity: StartupActivity, observer: BisaIdentityObserver, handle: NativeHandle): Unit = dispatch(13622, activity, observer, handle) as Unit

        @JvmStatic fun observeIdentityOnce(activity: StartupActivity, observer: BisaIdentityObserver, handle: NativeHandle): Unit = dispatch(451981, activity, observer, handle) as Unit

        fun readBoolean(provider: ComposeState<Boolean>): Boolean = dispatch(478581, provider) as Boolean

        fun readIntProvider(provider: ComposeState<Int>): Int? = dispatch(219505, provider) as Int?

        fun readRequests(provider: ComposeState<out List<BaseRequest>>): List<BaseRequest>? = provider.value

        fun readNamedLists(provider: ComposeState<NamedLists>): NamedLists? = dispatch(20226, provider) as NamedLists?

        @JvmStatic
        fun resetSettings() {
            dispatch(551622)
        }

        fun routeCamera(router: CameraActivityRouter, activity: StartupActivity, indexMap: StringIndexMap) {
            dispatch(59902, router, activity, indexMap)
        }

        fun setFlag(enabled: Boolean) {
            dispatch(53387, enabled)
        }

        fun showDialogHost(activity: StartupActivity, host: DialogHost): Unit = dispatch(212812, activity, host) as Unit

        fun toggleState(activity: StartupActivity, flag: Boolean, changed: Int): Unit = dispatch(292612, activity, flag, changed) as Unit



			const val EMPTY_TAG = ""

			const val REQUEST_CODE_ELEVEN = 11

			/**
			 * Reset to false at the start of every onCreate.
			 */
			@JvmField
			var isStarted: Boolean = false


        /**
         * as? Unit discards a non-Unit answer instead of throwing.
         */
        @JvmStatic
        fun runBinary(arg1: Function2<Any?, Any?, Any?>, arg2: Any?, arg3: Any?) { dispatch(0x56094, arg1, arg2, arg3) as? Unit }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }

    }
}
