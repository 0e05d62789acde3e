package com.weltatro.bus.activities

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.opengl.GLException
import android.os.Build
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AlertDialog
import com.weltatro.bus.activities.activation.ActivationWaitActivity
import com.weltatro.bus.activities.activation.SecurityCodeActivity
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.bus.activities.idcard.IdCardIntroductionActivity
import com.weltatro.bus.activities.mexx.MexxMessageActivity
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity
import com.weltatro.bus.activities.permission.location.NoLocationPermissionActivity
import com.weltatro.bus.activities.preferences.AboutActivity
import com.weltatro.bus.activities.stepup.StepUpRequestedActivity
import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.application.Referrer
import com.weltatro.bus.location.GeolocationListener
import app.ui.ActionKind
import app.ui.ActivationMessage
import app.ui.ActivityController
import app.ui.ActivityMarker
import app.ui.ActivityRoute
import app.ui.AnalyticsEvent
import app.ui.AppCharsets
import app.ui.AppInitializer
import app.ui.BankIdBridge
import app.ui.BiConsumerDispatcher
import app.ui.ByteCodec
import app.ui.CharCodec
import app.ui.CodePointIterator
import app.ui.Constants
import app.ui.DialogBuilder
import app.ui.elementVisitorPlaceholder
import app.ui.EventKey
import app.ui.EventKeyHolder
import app.ui.EventLog
import app.ui.EventType
import app.ui.FailureStep
import app.ui.Flags
import app.ui.HomeViewModel
import app.ui.IdCardRequest
import app.ui.KeyProvider
import app.ui.KeyProvider3
import app.ui.LazyFactory
import app.ui.LocationPermission
import app.ui.MessageEvent
import app.ui.MessageHandler
import app.ui.MessageWrapper
import app.ui.MrtdMessage
import app.ui.MrtdSession
import app.ui.NavigationTarget
import app.ui.NetworkStatus
import app.ui.ObserverAdapter
import app.ui.OptionList
import app.ui.OrderResultCallback
import app.ui.PlatformChecks
import app.ui.ScreenTransition
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.SeedSource2
import app.ui.SeedSource3
import app.ui.SerializableExtras
import app.ui.SessionEvent
import app.ui.StartupCallback
import app.ui.StartupDialogClickListener
import app.ui.StartupDialogQueue
import app.ui.StartupMessageHandler
import app.ui.StartupRunnable
import app.ui.StatusTexts
import app.ui.StepUpRequest
import app.ui.StringCombiner
import app.ui.StringCrypt
import app.ui.StringDecoder
import app.ui.StringDecoder2
import app.ui.StringDecoder3
import app.ui.StringDecoder4
import app.ui.StringDecoder5
import app.ui.StringDecoder6
import app.ui.TextResources
import app.ui.TransferMessage
import app.ui.UrlParser
import java.io.NotSerializableException
import java.io.Serializable

@ActivityMarker
open class StartupActivity : BankIDActivity(), ActivityController, MessageHandler {

    val stateRunnable: Runnable = StartupRunnable(this, 0)

    var lastLabel: String? = null

    var labelText: String? = null

    var lastArg: Int = 0

    var awaitingNavigation = false

    var retryCount = 0

    lateinit var handler: Handler

    var dialogPresenter: AlertDialog? = null

    lateinit var sessionPresenter: StartupMessageHandler

    lateinit var dialogQueue: StartupDialogQueue

    val homeViewModel: AppInitializer<HomeViewModel> =
        LazyFactory.create(FailureStep(this, 1)); var referrer: Referrer? = null

    var flagPending = false

    var policyData: TextResources? = null

    /**
     * Runs the handler selected by [code]; codes not handled here go to [dispatchNext].
     */
    private fun dispatch(code: Int, vararg args: Any?): Any? {
        var result: Any? = null
        val action = code % (0x866613cd.toInt() xor Constants.value())
        when (action) {
            255 -> {
                var state: Any? = viewModel.state()

                if (state == null) {
                    state = viewModel.pendingState()
                }

                if (state != null) {
                    if (!isReadyFlag()) {
                        var shouldFinish = false

                        if (state is ActivationMessage) {
                            val intent = Intent(this, ActivationWaitActivity::class.java)

                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                            launchForResult(intent, 7, emptyLabel())
                        } else {
                            if (state is MessageWrapper) {
                                val intent = Intent(this, SignActivity::class.java)

                                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                                launchForResult(intent, 0, emptyLabel())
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

                    if (signMessage != null && signMessage.request().type() == 7) {
                        viewModel.setState(null)

                        viewModel.setFlag(false)
                    }

                    if (viewModel.pendingState() != null) {
                        dialogQueue.queueDialog(ActionKind.ACTION, 7, 6, 0)

                        return null
                    }
                }

                viewModel.liveTitle().observe(this, ObserverAdapter(StartupCallback(this, 2)))

                val network = NetworkStatus

                if (!network.isConnected(this) && !network.hasSystemFeature(this)) {
                    getDialogHost().showState(ActivityRoute.STATE_READY)
                }
            }
            261 -> result = homeViewModel.value
            262 -> {
                val intentVal: Intent? = viewModel.extractIntent(this)

                val envelopeKey: String = StringCrypt.decode("", (SeedSource.value() xor 0x7ec0).toShort())

                var statusEvent: EventType?

                if (intentVal != null) {
                    var storedStatus: Serializable? = null

                    try {
                        storedStatus = if (Build.VERSION.SDK_INT >= 33) {
                            SerializableExtras.read(intentVal)
                        } else {
                            intentVal.getSerializableExtra(envelopeKey) as? EventType
                        }
                    } catch (e: NotSerializableException) {
                    }

                    statusEvent = storedStatus as EventType?
                } else statusEvent = null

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

                if (statusEvent != null) {
                    when (statusEvent) {
                        EventType.STATUS -> {
                            BankIdBridge.get().setStatus(
                                if (viewModel.isReady()) StatusTexts.activeStatus() else StatusTexts.defaultStatus()
                            )

                            EventLog.log(AnalyticsEvent.STATUS_OPENED)
                        }
                        EventType.LINK -> {
                            BankIdBridge.get().setCode(getController().getDefaultCode())

                            EventLog.log(if (matchedPath) AnalyticsEvent.LINK_OPENED else AnalyticsEvent.CODE_OPENED)
                        }
                        EventType.ACTIVE -> {
                            viewModel.flagActive = true

                            EventLog.log(AnalyticsEvent.ACTIVE_OPENED)
                        }
                        EventType.CANCEL -> {
                            viewModel.flagCancel = true

                            EventLog.log(AnalyticsEvent.CANCEL_OPENED)
                        }
                    }
                }

                if (intentVal != null) {
                    intentVal.putExtra(envelopeKey, -1)

                    viewModel.storeIntent(intentVal)
                }
            }
            263 -> result = retryCount != 0
            264 -> {
                val intentVal: Intent? = viewModel.extractIntent(this)

                val statusEvent: EventType?

                if (intentVal != null) {
                    val envelopeKey = StringDecoder4.decode("", (KeyProvider.value() xor -16510).toShort())

                    var storedStatus: Serializable? = null

                    try {
                        storedStatus = if (Build.VERSION.SDK_INT >= 33) {
                            SerializableExtras.read(intentVal)
                        } else {
                            intentVal.getSerializableExtra(envelopeKey) as? EventType
                        }
                    } catch (e: NotSerializableException) {
                    }

                    statusEvent = storedStatus as EventType?
                } else statusEvent = null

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
            267 -> {
                val msg = args[0] as Message

                viewModel.setFlag(true)

                viewModel.setState(MessageWrapper(msg))

                viewModel.hasSignRequest = true

                stopEnrolling()
            }
            268 -> {
                val msg = args[0] as Message

                val model = viewModel
                val obj = msg.obj

                model.setStateFrom(obj as? StepUpRequest)

                val intent = Intent(this, StepUpRequestedActivity::class.java)

                try {
                    viewModel.clearPending()

                    launchForResult(intent, 7, labelFor(isReadyFlag()))
                } catch (e: ActivityNotFoundException) {
                }
            }
            269 -> {
                val msg = args[0] as Message

                val model = viewModel
                val obj = msg.obj

                model.setReferrer(obj as IdCardRequest)

                val intent = Intent(this, IdCardIntroductionActivity::class.java)

                try {
                    viewModel.clearPending()

                    launchForResult(intent, REQUEST_ID_CARD, labelFor(isReadyFlag()))
                } catch (e: ActivityNotFoundException) {
                }
            }
            270 -> {
                handler.removeCallbacks(stateRunnable)

                val intent = Intent(this, MexxMessageActivity::class.java)

                getUiMessageQueue().detach()

                val requestCode: Int

                if (viewModel.hasLabel()) {
                    Flags.putResult(getIntent(), retryCount, lastLabel, labelText)

                    Flags.bind(intent, getIntent())

                    viewModel.clearPending()

                    requestCode = 0
                } else {
                    sessionPresenter.startSession()

                    requestCode = 2
                }

                viewModel.setBusy(true)

                launchForResult(intent, requestCode, ScreenTransition.DEFAULT)
            }
            271 -> {
                val msg = args[0] as Message

                viewModel.setPendingMessage(MrtdMessage(msg))

                val intent = Intent(this, MrtdIntroductionActivity::class.java)

                try {
                    viewModel.clearPending()

                    EventLog.log(EventKey.MRTD, EventKeyHolder.value.create(viewModel))

                    launchForResult(intent, REQUEST_MRTD, labelFor(isReadyFlag()))
                } catch (e: ActivityNotFoundException) {
                }
            }
            272 -> {
                val msg = args[0] as Message

                val model = viewModel

                val obj = msg.obj

                model.setMrtd(obj as? MrtdSession)

                val intent = Intent(this, MrtdIntroductionActivity::class.java)

                try {
                    viewModel.clearPending()

                    EventLog.log(AnalyticsEvent.MRTD_STARTED)

                    EventLog.log(EventKey.MRTD, EventKeyHolder.value.create(viewModel))

                    launchForResult(intent, 12, labelFor(isReadyFlag()))
                } catch (e: ActivityNotFoundException) {
                }
            }
            273 -> {
                val msg = args[0] as Message

                viewModel.setSecurity(MessageEvent(msg))

                val intent = Intent(this, SecurityCodeActivity::class.java)

                Flags.addCode(intent, retryCount)

                try {
                    viewModel.clearPending()

                    launchForResult(intent, 7, labelFor(isReadyFlag()))
                } catch (e: ActivityNotFoundException) {
                }
            }
            274 -> {
                val msg = args[0] as Message

                viewModel.setFlag(true)

                viewModel.setState(MessageWrapper(msg))

                viewModel.hasSignRequest = true

                stopEnrolling()
            }
            275 -> {
                val intent = Intent()

                Flags.putResult(intent, retryCount, lastLabel, labelText)

                setResultAndFinish(intent)

                viewModel.clearPending()

                finish()
            }
            276 -> {
                val msg = args[0] as Message

                val wrappedMsg = TransferMessage(msg)

                viewModel.setEvent(wrappedMsg)

                viewModel.clearPending()

                val routeState = viewModel.routeState()
                val hasLocation = LocationPermission(routeState = routeState).isGranted(this) &&
                    GeolocationListener.isLocationEnabled(this)
                val hasBle = PlatformChecks.hasSystemFeature(this)
                val target = if (wrappedMsg.hasNoLocation() && !hasLocation) Intent(
                    this, NoLocationPermissionActivity::class.java
                )
                else if (wrappedMsg.hasNoBluetooth() && !hasBle) Intent(
                    this, NoBluetoothPermissionActivity::class.java
                )
                else Intent(this, TransferIdentityQRCodeActivity::class.java)

                launchForResult(target, 10, labelFor(isReadyFlag()))
            }
            281 -> {
                handler.removeCallbacks(stateRunnable)

                if (viewModel.activeRequest() != null && awaitingNavigation && !viewModel.isBusyFlag()) {
                    awaitingNavigation = false

                    dialogQueue.queueDialog(ActionKind.RETRY, 11, 0, 0)

                    return null
                }

                sessionPresenter.resetAction()
            }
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

                    if (viewModel.isReady()) {
                        val intent = Intent()

                        Flags.putResult(intent, retryCount, lastLabel, labelText)

                        setResultAndFinish(intent)

                        finish()
                    }
                }
            }
            305 -> {
                val intVal = args[0] as Int

                viewModel.setPendingResult(null)

                viewModel.clearPending()

                retryCount = 0

                handler.sendMessage(Message.obtain(null, StartupMessageHandler.stopMessageCode()))

                dialogQueue.setLastResult(intVal)
            }
            306 -> {
                val dialogInt = args[0] as DialogInterface

                val type = OptionList.values(this)[lastArg]

                getController().showLabel(this, type, policyData)

                getDialogHost().showName(type!!)

                viewModel.optionSelected = true

                getUiMessageQueue().attach(this, handler)

                dialogInt.dismiss()

                stopAwaiting()
            }
            307 -> {
                val ready = args[0] as Boolean?

                if (ready != null) {
                    viewModel.liveTitle().removeObservers(this)

                    if (ready) {
                        viewModel.setResult(awaitingFlag())

                        sessionPresenter.resetLater()

                        viewModel.liveSession().observe(this, ObserverAdapter(StartupCallback(this, 3)))

                        TextResources.install(ElementVisitor())
                    } else {
                        viewModel.navigation().navigate(NavigationTarget.BACK)

                        dialogQueue.queueDialog(ActionKind.ACTION, 127, 3, 0)
                    }
                }
            }
            309 -> {
                if ((args[0] as SessionEvent?) != null) {
                    viewModel.liveSession().removeObservers(this)

                    sessionPresenter.finishSession()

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

                val buildInfo = StringCombiner.combine(brand, String(codes, 0, index), prod)

                val charset = AppCharsets.DEFAULT

                val encoded = ByteCodec.encode(buildInfo.toByteArray(charset))

                throw GLException(19, String(encoded!!, charset))
            }
            312 -> {
                resetState()

                resumeFlow()

                sessionPresenter.refresh()
            }
            313 -> BankIdBridge.get().setStatus(StatusTexts.defaultStatus())
            314 -> resetAll()
            315 -> {
                val intent = Intent(this, AboutActivity::class.java)

                startActivityWithCode(intent, emptyLabel())
            }
            316 -> {
                val lambdaResult = args[0] as Int

                if (lambdaResult == -1) {
                    stopEnrolling()
                }
            }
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
                            EventLog.log(AnalyticsEvent.SCHEME_MATCHED)
                        } else {
                            val alternateScheme = StringDecoder4.decode("", (SeedSource2.value() xor 0x2865).toShort())

                            EventLog.log(
                                if (scheme == alternateScheme) AnalyticsEvent.SCHEME_ALTERNATE
                                else AnalyticsEvent.SCHEME_OTHER
                            )
                        }

                        lastLabel = parsed.getPath()

                        labelText = url

                        referrer = Referrer.parse(intent)

                        flagPending = parsed.isVerified()
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            321 -> {
                getDialogHost().showState(ActivityRoute.STATE_WAITING)

                session.clearAll()
            }
            323 -> {
                val started: Boolean

                if (labelText != null) {
                    val bridge = BankIdBridge.get()

                    val url = labelText

                    val referrerUri = referrer?.getUri()?.toString()

                    val future = bridge.startOrderForURL(url, referrerUri, referrer?.getLabel())

                    if (future != null) {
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
                dialogPresenter?.dismiss()

                val names = OptionList.labels(OptionList.values(this))

                val titleBase = (KeyProvider.value() xor -593).toShort().toInt()
                val titleStep = (KeyProvider.value() xor -14975).toShort().toInt()
                val titleCodes = IntArray("".length)
                val titleIterator = CodePointIterator("")
                var titleIndex = 0
                while (titleIterator.hasNext()) {
                    val codePoint = titleIterator.next()
                    val codec = CharCodec.of(codePoint)
                    val charCode = codec.toCode(codePoint)
                    val key = StringCrypt.KEYS[titleIndex % StringCrypt.KEYS.size].toInt()
                    titleCodes[titleIndex] = codec.fromCode((key xor (titleBase + titleBase + titleIndex * titleStep)) + charCode)
                    titleIndex++
                }

                val title = TextResources.get(String(titleCodes, 0, titleIndex))

                val buttonBase = (KeyProvider3.value() xor 0xffff90fb.toInt()).toShort().toInt()
                val buttonCodes = IntArray("".length)
                val buttonIterator = CodePointIterator("")
                var buttonIndex = 0
                while (buttonIterator.hasNext()) {
                    val codePoint = buttonIterator.next()
                    val codec = CharCodec.of(codePoint)
                    buttonCodes[buttonIndex] = codec.fromCode(codec.toCode(codePoint) - (buttonBase + buttonBase + buttonIndex))
                    buttonIndex++
                }

                val closeLabel = TextResources.get(String(buttonCodes, 0, buttonIndex))

                val builder = DialogBuilder(this)
                    .setTitle(title)
                    .setCancelable(false)
                    .setSingleChoiceItems(
                        names as Array<CharSequence>,
                        0,
                        StartupDialogClickListener(this, 0)
                    )
                    .setPositiveButton(closeLabel, StartupDialogClickListener(this, 1))

                EventLog.log(AnalyticsEvent.OPTIONS_SHOWN)

                val dialog = builder.create()

                dialog.show()

                dialogPresenter = dialog
            }
            329 -> {
                (application as BankIDApplication).resetApp()

                finishAffinity()
            }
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
                    codes[index] = codec.fromCode(viewBase + viewBase + index + codec.toCode(codePoint))
                    index++
                }

                val body = String(codes, 0, index)

                if (body == action) {
                    if ((msg.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                        viewModel.storeIntent(msg)
                    }
                }

                val intent = viewModel.extractIntent(this)

                if (intent != null && body != msg.action) {
                    msg.action = intent.action

                    msg.data = intent.data

                    Referrer.putInIntent(msg, Referrer.parse(intent))
                }

                if (body == msg.action && (msg.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                    storeAndFinish(msg)

                    retryCount = 1
                } else {
                    retryCount = 0
                }
            }
            else -> return dispatchNext(action, *args)
        }
        return result
    }

    companion object {
        const val REQUEST_ID_CARD = 13

        const val REQUEST_MRTD = 11

        const val TAG = ""

        const val EXTRA_KEY = ""
    }
}
