package com.weltatro.bus.activities

import android.os.Handler
import android.os.Message
import app.ui.ActionKind2
import app.ui.ActivityScopes
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.CallbackMessage
import app.ui.CharCodec
import app.ui.Controller2
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.DebugGuard3
import app.ui.IntentMessage
import app.ui.KeyTable
import app.ui.LaunchRequest
import app.ui.LaunchResultObserver
import app.ui.LaunchTarget
import app.ui.LoadState2
import app.ui.MessageHandler
import app.ui.PcgRandom
import app.ui.ReflectionUtils2
import app.ui.ScreenEntryPoint
import app.ui.SeedSource
import app.ui.SeedSource2
import app.ui.SeedSource3
import app.ui.SeededRandom
import app.ui.SessionRegistry
import app.ui.SlotStore
import app.ui.StartupActivityCoroutine
import app.ui.StartupCoroutine
import app.ui.StartupDialogQueue
import app.ui.StartupInitializer
import app.ui.StartupJob
import app.ui.StartupLocationCoroutine
import app.ui.StartupMessageHandler
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.ZipEntryVerifier
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.UiMessageQueue
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@ScreenEntryPoint
class StartupActivity : BankIDActivity(), Controller2, MessageHandler {
    @JvmField
    var awaitingNavigation: Boolean = false

    lateinit var messageHandler: StartupMessageHandler
    lateinit var uiHandler: Handler

    @JvmField
    var pendingRetry: Boolean = false

    lateinit var dialogQueue: StartupDialogQueue

    @JvmField
    var flag: Boolean = false

    @JvmField
    var pendingCount: Int = 0

    lateinit var identityObserver: BisaIdentityObserver

    // Routes member calls by id; ids not handled here go to the superclass.
    private fun dispatchAction(action: Int, vararg payloads: Any?): Any? {
        var result: Boolean? = null
        val memberId = action % (0x866613cd.toInt() xor SlotStore.slot1())
        when (memberId) {
            83 -> {
                (payloads[0] as Message).let { msg ->
                    authModel.setCallback(CallbackMessage(msg))
                    if (!isFinishing && !authModel.hasPendingRequest() && !authModel.hasPendingResult()) {
                        if (messageHandler.isBusy()) {
                            awaitingNavigation = true
                        } else {
                            dialogQueue.queueDialog(ActionKind2.notice, DIALOG_QR_NO, 0, 0)
                        }
                    } else {
                        authModel.setCallback(null)
                    }
                }
            }
            244 -> {
                if (authModel.getFlow() != null) {
                    messageHandler.resetState()
                    CoroutineLauncher.launch(ActivityScopes.scopeOf(this), null, null, StartupActivityCoroutine(this, null), 3, null)
                    authModel.setFlow(null)
                }
            }
            245 -> {
                authModel.getJobHolder()?.getCancelable()?.cancel(); authModel.clearPending(); authModel.setPending(null)
                if (authModel.getFlow() == null || !pendingRetry) { setStep(132); resetFlow() }
                val state = authModel.getState(); val errorInfo = authModel.getFailure()
                CoroutineLauncher.launch(ActivityScopes.scopeOf(this), CoroutineDispatchers.background(), null, StartupJob(errorInfo, this, state, null), 2, null)
            }
            246 -> {
                CoroutineLauncher.launch(ActivityScopes.scopeOf(this), CoroutineDispatchers.background(), null, StartupCoroutine(this, null), 2, null)
            }
            247 -> {
                authModel.getPendingRequest()?.let { pending ->
                    messageHandler.markPending(); val queue = authModel.getQueue()
                    if (queue != null) queue.cancel() else pending.fail()
                }
            }
            248 -> {
                CoroutineLauncher.launch(ActivityScopes.scopeOf(this), CoroutineDispatchers.background(), null, StartupInitializer(this, null), 2, null)
            }
            249 -> {
                CoroutineLauncher.launch(ActivityScopes.scopeOf(this), CoroutineDispatchers.background(), null, StartupLocationCoroutine(this, null), 2, null)
            }
            250 -> {
                authModel.setMessage(null); authModel.setExtra(null); authModel.setRetryInfo(null); authModel.setState(null)
                cancelUnfinishedEnrollment(); verifyAccount(); verifyDevice(); syncState(); updateState()
                if (authModel.isStartupReady() && authModel.getPendingAction() == null) authModel.setStartupReady(false)
                if (pendingCount != 0) authModel.setIntentData(null)
            }
            254 -> {
                val state = authModel.getRequestState()
                if (state != null && 1 == state.getType()) authModel.setPendingMessage(null)
            }
            348 -> {
                super.onResume()
                // Class and method names are decoded at runtime and invoked reflectively.
                val classKey = (SeededRandom.next() xor 0xffffd928.toInt()).toShort().toInt()
                val classSeed = SeededRandom.next()
                val classStep = ((classSeed or 0xffffcfca.toInt()) and (classSeed.inv() or (-12342).inv())).toShort().toInt()
                val classCodes = IntArray("".length)
                val classCursor = StringCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val codec = CharCodec.of(ch)
                    val code = codec.toCode(ch)
                    val tableKey = KeyTable.KEYS[classIndex % KeyTable.KEYS.size].toInt()
                    val offset = classIndex * classStep
                    classCodes[classIndex] = codec.fromCode(code - (tableKey xor ((offset and classKey) + (offset or classKey))))
                    classIndex = (classIndex and 1) + (classIndex or 1)
                }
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
                    while (increment != 0) {
                        val partial = methodIndex xor increment
                        increment = (methodIndex and increment) shl 1
                        methodIndex = partial
                    }
                }
                val guardMethod: Method = guardClass.getDeclaredMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
                val guardResult = try {
                    guardMethod.isAccessible = true
                    guardMethod.invoke(null, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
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
                        actionMethod.invoke(this, *actionArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                if (authModel.initialized) {
                    val queue: UiMessageQueue = messageQueue()
                    queue.attach(this, uiHandler)
                    onStartedSafely()
                } else {
                    startLoad()
                }
                pendingRetry = true
            }
            349 -> {
                SessionRegistry.pump()
                DebugGuard3.enforce()
                super.onStart()
                Analytics.dispatchEvent(AnalyticsEvent.STARTED)
                startFlowCheck()
            }
            350 -> {
                super.onStop(); setStep(0x91)
            }
            3072 -> {
                val state = authModel.getRequestState()
                if (state != null && 1 == state.getType()) closeRequest()
                else { invalidateOptionsMenu(); navigator().setState(LoadState2.ready) }
                val model = authModel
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
                uiHandler.sendMessage(Message.obtain(null, StartupMessageHandler.MSG_ENROLL_STOP))
            }
            3463 -> {
                (payloads[0] as Message).let { msg ->
                    authModel.setIntentData(IntentMessage(msg))
                    val request = LaunchRequest(LaunchTarget.PRIMARY, 3)
                    activityLauncher().launch(this, request).observe(this, LaunchResultObserver(request, this))
                }
            }
            3768 -> {
                if (isAutoStartPending()) onRetry()
                else { uiHandler.sendMessage(Message.obtain(null, StartupMessageHandler.MSG_ENROLL_STOP)) }
            }
            4308 -> {
                refresh()
            }
            4446 -> {
                flag = payloads[0] as Boolean
            }
            4618 -> {
                onRetry()
            }
            5381 -> {
                try {
                    identityObserver.register()
                } catch (e: IllegalStateException) {
                    authModel.clearState()
                    finish()
                }
            }
            5671 -> {
                result = if (isAutoStartPending()) sendAutoStartToken() else false
            }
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
                if (isFinishing) {
                    messageQueue().discard(message)
                } else {
                    handled = finished
                }
                result = handled
            }
            else -> return super.dispatchMember(memberId, *payloads)
        }
        return result
    }

    companion object {
        const val STARTUP_DELAY_MS: Long = 750L
        const val DIALOG_QR_NO: Int = 11

        @JvmField
        var startupBlocked: Boolean = false
    }
}
