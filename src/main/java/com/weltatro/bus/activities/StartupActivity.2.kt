package com.weltatro.bus.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Message
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.BisaIdentityObserver
import app.ui.ActionKind
import app.ui.ActionType
import app.ui.ActivityMarker
import app.ui.ActivityRouter
import app.ui.AuthRequestHandle
import app.ui.BaseRequest
import app.ui.BiasSource
import app.ui.BoundAction
import app.ui.CharCodec
import app.ui.CloseAction
import app.ui.CloseHandler
import app.ui.ComposableLambdas
import app.ui.ComposerDefaults
import app.ui.ComposerHelper
import app.ui.ContentDefaults
import app.ui.ContentLambda
import app.ui.ContentStyle
import app.ui.Destination
import app.ui.DialogHost
import app.ui.DisposableEffects
import app.ui.EventQueue
import app.ui.EventRecord
import app.ui.FlowCollectors
import app.ui.FlowStates
import app.ui.FontScaleEffect
import app.ui.HolderUpdater
import app.ui.IdentityCallback
import app.ui.IdentityObservers
import app.ui.IdleAction
import app.ui.InfoDecoder
import app.ui.InsetValues
import app.ui.KeyDecoder
import app.ui.KeyTable
import app.ui.LabelDecoder
import app.ui.LifecycleEvent
import app.ui.LifecycleEventListener
import app.ui.LifecycleLocals
import app.ui.LifecycleSource
import app.ui.ListSupport
import app.ui.LoadAction
import app.ui.LocalKey
import app.ui.MaskSource
import app.ui.MutableValueHolder
import app.ui.NameDecoder
import app.ui.NativeHandle
import app.ui.PaddingSupport
import app.ui.PendingRequest
import app.ui.ProgressDialogState
import app.ui.RememberSupport
import app.ui.RequestOptions
import app.ui.ResultCallback
import app.ui.SaltSource
import app.ui.ScreenActionCallback
import app.ui.ScreenScaffold
import app.ui.SecureRequestDefaults
import app.ui.SeedSource
import app.ui.ShiftSource
import app.ui.SingleArgFunction
import app.ui.SizeModifiers
import app.ui.SlotStore
import app.ui.StartupAction
import app.ui.StartupAnimationCoroutine
import app.ui.StartupBodyContent
import app.ui.StartupCallback
import app.ui.StartupContract
import app.ui.StartupDialogQueue
import app.ui.StartupHelper
import app.ui.StartupRootContent
import app.ui.StartupSettings
import app.ui.StateFactory
import app.ui.StateValue
import app.ui.StatusSurface
import app.ui.StatusUpdate
import app.ui.StepSource
import app.ui.StopLoadingAction
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.TextDecoder
import app.ui.TwoArgFunction
import app.ui.UiComposer
import app.ui.UiModifier
import app.ui.UiStrings
import app.ui.UnitValue
import app.ui.ValueProducer
import app.ui.ZeroArgFunction
import java.lang.reflect.InvocationTargetException

@ActivityMarker
open class StartupActivity : BankIDActivity(), StartupContract, StartupCallback {

    lateinit var handler: Handler

    lateinit var dialogQueue: StartupDialogQueue

    companion object {
        @JvmField
        var startupFlag: Boolean = false

        const val EMPTY_TEXT = ""

        @JvmField
        var settings: StartupSettings? = null

        // Routes a selector to the member or lambda body it stands for; unknown selectors yield null.
        @JvmStatic
        @Throws(Throwable::class)
        fun dispatch(selector: Int, vararg args: Any?): Any? {
            var result: Any? = null
            when (selector % (0x866613cd.toInt() xor SlotStore.key())) {
                115 -> launchRoute(args[0] as ActivityRouter, args[1] as StartupActivity, args[2] as Destination)
                116 -> result = convertState(args[0] as StatusUpdate)
                117 -> result = createItemPresenter(args[0] as StartupActivity, args[1] as DialogHost)
                118 -> reflectTarget(args[0] as StartupActivity)
                234 -> result = createRequestStep(args[0] as StartupActivity, args[1] as RequestOptions)
                235 -> result = createFlagPresenter(args[0] as StartupActivity, args[1] as BisaIdentityObserver, args[2] as NativeHandle)
                236 -> result = createDialogPresenter(args[0] as StartupActivity, args[1] as DialogHost)
                237 -> result = getRepository(args[0] as StartupActivity)
                238 -> result = createCallbackPresenter(
                    args[0] as StartupActivity,
                    args[1] as MutableValueHolder,
                    args[2] as MutableValueHolder,
                    args[3] as StartupAction
                )
                239 -> result = (args[0] as StartupActivity).status
                240 -> {
                    val activity = args[0] as StartupActivity
                    result = if (activity::handler.isInitialized) activity.handler else null
                }
                241 -> result = (args[0] as StartupActivity).getViewModel()
                242 -> (args[0] as StartupActivity).resetState()
                243 -> startupFlag = args[0] as Boolean
                251 -> (args[0] as StartupActivity).showDefault()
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
                        nameChars[nameLength] = codec.encode((tableKey xor ((sum and nameLength) + (sum or nameLength))) + decoded)
                        nameLength++
                    }
                    val method = targetClass.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
                    try {
                        method.isAccessible = true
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
                256 -> {
                    val activity = args[0] as StartupActivity
                    val enabled = args[1] as Boolean?
                    activity.updateFlag(enabled)
                    if (enabled == true) {
                        if (activity.lastErrorCode == -1) {
                            IdentityObservers.create(IdentityCallback(activity, 0)).register()
                        } else {
                            activity.resumeFlow()
                        }
                    }
                    result = UnitValue.INSTANCE
                }
                257 -> {
                    val activity = args[0] as StartupActivity
                    val observer = args[1] as BisaIdentityObserver
                    val nativeHandle = args[2] as NativeHandle
                    observer.deregister()
                    activity.resumeFlow()
                    result = UnitValue.INSTANCE
                }
                258 -> {
                    val activity = args[0] as StartupActivity
                    val dialog = args[1] as DialogHost
                    if (activity.dialogQueue.peekType() != 10) {
                        StartupDialogQueue.queueDialog(activity.dialogQueue, ActionKind.LOCK, 10, 0, 0, -1, null, 32, null)
                    }
                    activity.superShowDialog(dialog)
                    result = UnitValue.INSTANCE
                }
                259 -> {
                    (args[0] as ZeroArgFunction).invoke()
                    result = UnitValue.INSTANCE
                }
                260 -> {
                    val activity = args[0] as StartupActivity
                    val dialog = args[1] as DialogHost
                    StartupDialogQueue.queueDialog(activity.dialogQueue, ActionKind.LOCK, 10, 0, 0, -1, null, 32, null)
                    activity.superDismissDialog(dialog)
                    result = UnitValue.INSTANCE
                }
                265 -> clearCache(args[0] as StartupActivity)
                266 -> result = createSubPresenter(args[0] as RequestOptions)
                277 -> result = createTaskPresenter(args[0] as StartupActivity, args[1] as PendingRequest)
                278 -> result = createSessionPresenter(args[0] as StartupActivity, args[1] as RequestOptions)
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
                280 -> result = createPayloadStep(args[0] as StartupActivity, args[1] as UiComposer, args[2] as Int)
                283 -> {
                    val activity = args[0] as StartupActivity
                    val composer = args[1] as UiComposer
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
                    Tracer.sourceInformation(composer, String(infoChars, 0, infoLength))
                    if (composer.shouldExecute((changed and 3) != 2, -1 - ((-1 - changed) or (-1 - 1)))) {
                        if (Tracer.isTraceInProgress()) {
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
                            Tracer.traceEventStart(150165809, changed, -1, String(traceChars, 0, traceLength))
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
                        Tracer.sourceInformationMarkerStart(composer, -1719530286, groupSource)
                        var callbackValue = composer.rememberedValue()
                        val defaults: ComposerDefaults = UiComposer.defaults
                        if (callbackValue === defaults.empty()) {
                            callbackValue = StateFactory.create(null, null, 2, null)
                            composer.updateRememberedValue(callbackValue)
                        }
                        val callbackHolder = callbackValue as MutableValueHolder
                        var pendingValue = RememberSupport.markAndRemember(-1719527501, composer, composer, groupSource)
                        if (pendingValue === defaults.empty()) {
                            pendingValue = StateFactory.create(false, null, 2, null)
                            composer.updateRememberedValue(pendingValue)
                        }
                        val pendingHolder = pendingValue as MutableValueHolder
                        Tracer.sourceInformationMarkerEnd(composer)
                        val dialogsState = FlowCollectors.collect(activity.getViewModel().dialogs(),
                                composer, 0)
                        val tabsState = FlowCollectors.collect(activity.getViewModel().tabs(),
                                composer, 0)
                        val ownerKey: LocalKey<LifecycleSource> = LifecycleLocals.localOwner()
                        Tracer.sourceInformationMarkerStart(composer, 2023513938, configSource)
                        val ownerValue = composer.consume(ownerKey)
                        Tracer.sourceInformationMarkerEnd(composer)
                        val lifecycleOwner = ownerValue as LifecycleSource
                        val unit = UnitValue.INSTANCE
                        Tracer.sourceInformationMarkerStart(composer, -1719518078, groupSource)
                        val activityChanged = composer.changedInstance(activity)
                        var animationValue = composer.rememberedValue()
                        if (activityChanged || animationValue === defaults.empty()) {
                            animationValue = StartupAnimationCoroutine(activity, null)
                            composer.updateRememberedValue(animationValue)
                        }
                        val animationEffect = animationValue as TwoArgFunction
                        Tracer.sourceInformationMarkerEnd(composer)
                        ComposerHelper.effect(unit, animationEffect, composer, 6)
                        val boxedFontScale: Float? = fontScale
                        Tracer.sourceInformationMarkerStart(composer, -1719510280, groupSource)
                        val refresh = if (-1 - ((-1 - (if (composer.changedInstance(activity)) 1 else 0)) and
                                (-1 - (if (composer.changed(fontScale)) 1 else 0))) != 1) 0 else 1
                        var fontScaleValue = composer.rememberedValue()
                        if (refresh != 0 || fontScaleValue === defaults.empty()) {
                            fontScaleValue = FontScaleEffect(activity, fontScale, null)
                            composer.updateRememberedValue(fontScaleValue)
                        }
                        val fontScaleEffect = fontScaleValue as TwoArgFunction
                        Tracer.sourceInformationMarkerEnd(composer)
                        ComposerHelper.effect(boxedFontScale, fontScaleEffect, composer, 0)
                        Tracer.sourceInformationMarkerStart(composer, -1719505844, groupSource)
                        var observerValue = composer.rememberedValue()
                        if (observerValue === defaults.empty()) {
                            observerValue = StopObserver(pendingHolder, callbackHolder, 1)
                            composer.updateRememberedValue(observerValue)
                        }
                        val stopObserver = observerValue as LifecycleEventListener
                        Tracer.sourceInformationMarkerEnd(composer)
                        DisposableEffects.register(lifecycleOwner, stopObserver, composer, 0)
                        StatusSurface.apply(false, false,
                                ComposableLambdas.wrap(-1038079732, true,
                                StartupRootContent(activity, dialogsState, tabsState, activeTabState,
                                navTokenState, flagState, displayModeState, callbackHolder, pendingHolder), composer,
                                54) as TwoArgFunction, composer, 384, 3)
                        if (Tracer.isTraceInProgress()) {
                            Tracer.traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                    result = UnitValue.INSTANCE
                }
                285 -> result = (args[0] as StateValue).value as Boolean
                286 -> result = (args[0] as StateValue).value as Int?
                287 -> result = (args[0] as StateValue).value as String?
                288 -> {
                    val pendingHolder = args[0] as MutableValueHolder
                    val callbackHolder = args[1] as MutableValueHolder
                    val lifecycleOwner = args[2] as LifecycleSource
                    if (args[3] as LifecycleEvent == LifecycleEvent.ON_STOP && isPendingState(pendingHolder)) {
                        setPendingState(pendingHolder, false)
                        val callback: SingleArgFunction<ActionType, UnitValue>? = getCallbackRef(callbackHolder)
                        if (callback != null) {
                            callback.invoke(ActionType.INTERRUPTED)
                        }
                    }
                }
                289 -> {
                    val activity = args[0] as StartupActivity
                    val indexState = args[1] as StateValue
                    val titleState = args[2] as StateValue
                    val requestsState = args[3] as StateValue
                    val flagState = args[4] as StateValue
                    val actionsState = args[5] as StateValue
                    val contentState = args[6] as StateValue
                    val callbackHolder = args[7] as MutableValueHolder
                    val pendingHolder = args[8] as MutableValueHolder
                    val composer = args[9] as UiComposer
                    val changed = args[10] as Int
                    Tracer.sourceInformation(composer,
                            KeyDecoder.decode("",
                            (BiasSource.key() xor 0xffff97f9.toInt()).toShort()))
                    if (composer.shouldExecute(changed + 3 - (3 or changed) != 2, -1 - ((-1 - changed) or (-1 - 1)))) {
                        if (Tracer.isTraceInProgress()) {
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
                            Tracer.traceEventStart(-1038079732, changed, -1, String(traceChars, 0, traceLength))
                        }
                        val groupSeed = ShiftSource.key()
                        val groupSeed2 = ShiftSource.key()
                        Tracer.sourceInformationMarkerStart(composer, -1162205151,
                                NameDecoder.decode("",
                                ((31027.inv() and groupSeed) or (groupSeed.inv() and 0x7933)).toShort(),
                                ((17141.inv() and groupSeed2) or (groupSeed2.inv() and 0x42f5)).toShort()))
                        val activityChanged = composer.changedInstance(activity)
                        var closeValue = composer.rememberedValue()
                        if (activityChanged || closeValue === UiComposer.defaults.empty()) {
                            closeValue = CloseHandler(activity)
                            composer.updateRememberedValue(closeValue)
                        }
                        val closeAction = closeValue as BoundAction
                        Tracer.sourceInformationMarkerEnd(composer)
                        ScreenScaffold.build(false, null, false, null, closeAction as ZeroArgFunction, false, false,
                                null, null, null, null, null, ContentDefaults.remember(ContentStyle.defaultStyle, composer, 6),
                                ComposableLambdas.wrap(-450895939, true,
                                StartupBodyContent(activity, indexState, titleState, requestsState,
                                flagState, actionsState, contentState, callbackHolder, pendingHolder), composer,
                                54) as ContentLambda, composer, 54, 3072, 4076)
                        if (Tracer.isTraceInProgress()) {
                            Tracer.traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                    result = UnitValue.INSTANCE
                }
                290 -> {
                    val activity = args[0] as StartupActivity
                    val indexState = args[1] as StateValue
                    val titleState = args[2] as StateValue
                    val requestsState = args[3] as StateValue
                    val flagState = args[4] as StateValue
                    val actionsState = args[5] as StateValue
                    val contentState = args[6] as StateValue
                    val callbackHolder = args[7] as MutableValueHolder
                    val pendingHolder = args[8] as MutableValueHolder
                    val insets = args[9] as InsetValues
                    val composer = args[10] as UiComposer
                    var changed = args[11] as Int
                    val infoSeed = ShiftSource.key()
                    Tracer.sourceInformation(composer,
                            StringDecoder.decodePair("",
                            ((28039.inv() and infoSeed) or (infoSeed.inv() and 0x6d87)).toShort(),
                            (ShiftSource.key() xor 0x7dab).toShort()))
                    if (changed + 6 - (changed or 6) == 0) {
                        changed = -1 - ((-1 - changed) and (-1 - (if (composer.changed(insets)) 4 else 2)))
                    }
                    var firstSelected = false
                    if (composer.shouldExecute(-1 - ((-1 - changed) or (-1 - 19)) != 18, changed + 1 - (changed or 1))) {
                        if (Tracer.isTraceInProgress()) {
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
                            Tracer.traceEventStart(-450895939, changed, -1, String(traceChars, 0, traceLength))
                        }
                        val selectedIndex = selectedIndexOf(indexState)
                        if (selectedIndex != null && selectedIndex == 0) {
                            firstSelected = true
                        }
                        val title = titleOf(titleState)
                        val requests: List<BaseRequest> = requestsOf(requestsState)
                        val flag = flagOf(flagState)
                        val actions: List<StartupAction> = actionsOf(actionsState)
                        val label = contentOf(contentState)?.label() ?: ""
                        val firstItems: List<StartupAction> = contentOf(contentState)?.firstItems() ?: ListSupport.emptyList()
                        val secondItems: List<StartupAction> = contentOf(contentState)?.secondItems() ?: ListSupport.emptyList()
                        val modifier = PaddingSupport.padding(SizeModifiers.fillWidth(UiModifier.root, 0.0f, 1, null), insets)
                        val groupSeed = SaltSource.key()
                        val groupSource = InfoDecoder.decode("",
                                (((-31322).inv() and groupSeed) or (groupSeed.inv() and 0x7a59.inv())).toShort())
                        Tracer.sourceInformationMarkerStart(composer, 480708410, groupSource)
                        val primaryChanged = composer.changedInstance(activity)
                        var primaryValue = composer.rememberedValue()
                        if (primaryChanged || primaryValue === UiComposer.defaults.empty()) {
                            primaryValue = ScreenActionCallback(activity, 0)
                            composer.updateRememberedValue(primaryValue)
                        }
                        val primaryCallback = primaryValue as SingleArgFunction<*, *>
                        Tracer.sourceInformationMarkerEnd(composer)
                        Tracer.sourceInformationMarkerStart(composer, 480718381, groupSource)
                        val secondaryChanged = composer.changedInstance(activity)
                        var secondaryValue = composer.rememberedValue()
                        if (secondaryChanged || secondaryValue === UiComposer.defaults.empty()) {
                            secondaryValue = ScreenActionCallback(activity, 1)
                            composer.updateRememberedValue(secondaryValue)
                        }
                        val secondaryCallback = secondaryValue as SingleArgFunction<*, *>
                        var progressValue = RememberSupport.markAndRemember(480755691, composer, composer, groupSource)
                        val defaults: ComposerDefaults = UiComposer.defaults
                        if (progressValue === defaults.empty()) {
                            progressValue = ProgressDialogState(7)
                            composer.updateRememberedValue(progressValue)
                        }
                        val progressCallback = progressValue as SingleArgFunction<*, *>
                        var holderValue = RememberSupport.markAndRemember(480742402, composer, composer, groupSource)
                        if (holderValue === defaults.empty()) {
                            holderValue = HolderUpdater(callbackHolder, 1)
                            composer.updateRememberedValue(holderValue)
                        }
                        val holderCallback = holderValue as SingleArgFunction<*, *>
                        Tracer.sourceInformationMarkerEnd(composer)
                        Tracer.sourceInformationMarkerStart(composer, 480770362, groupSource)
                        val resultChanged = composer.changedInstance(activity)
                        var resultValue = composer.rememberedValue()
                        if (resultChanged || resultValue === defaults.empty()) {
                            resultValue = ResultCallback(activity, callbackHolder, pendingHolder, 6)
                            composer.updateRememberedValue(resultValue)
                        }
                        val resultCallback = resultValue as SingleArgFunction<*, *>
                        Tracer.sourceInformationMarkerEnd(composer)
                        StartupHelper.build(firstSelected, title, requests, primaryCallback, secondaryCallback, progressCallback, flag, actions,
                                holderCallback, label, firstItems, secondItems, resultCallback, modifier, null, composer,
                                100859904, 0, 16384)
                        if (Tracer.isTraceInProgress()) {
                            Tracer.traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                    result = UnitValue.INSTANCE
                }
                291 -> {
                    val activity = args[0] as StartupActivity
                    val requestOptions = args[1] as RequestOptions
                    if (requestOptions is BaseRequest) {
                        EventQueue.schedule(requestOptions.primary())
                        activity.getViewModel().removeRequest(requestOptions)
                    }
                    result = UnitValue.INSTANCE
                }
                292 -> {
                    val activity = args[0] as StartupActivity
                    val requestOptions = args[1] as RequestOptions
                    if (requestOptions is BaseRequest) {
                        EventQueue.schedule(requestOptions.postKeyed())
                    }
                    if (requestOptions is SecureRequestDefaults) {
                        activity.showSecureDialog()
                    } else if (requestOptions is AuthRequestHandle) {
                        activity.showLoading()
                    }
                    result = UnitValue.INSTANCE
                }
                293 -> {
                    val requestOptions = args[0] as RequestOptions
                    if (requestOptions is BaseRequest) {
                        EventQueue.schedule(requestOptions.postTimed())
                    }
                    result = UnitValue.INSTANCE
                }
                294 -> {
                    @Suppress("UNCHECKED_CAST")
                    setCallbackRef(args[0] as MutableValueHolder, args[1] as SingleArgFunction<ActionType, UnitValue>?)
                    result = UnitValue.INSTANCE
                }
                295 -> {
                    val activity = args[0] as StartupActivity
                    val callbackHolder = args[1] as MutableValueHolder
                    val pendingHolder = args[2] as MutableValueHolder
                    val action = args[3] as StartupAction
                    if (action is CloseAction) {
                        val callback: SingleArgFunction<ActionType, UnitValue>? = getCallbackRef(callbackHolder)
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
                        activity.showIdle()
                    }
                    result = UnitValue.INSTANCE
                }
                297 -> result = (args[0] as StateValue).value as UiStrings?
                298 -> result = (args[0] as MutableValueHolder).value as SingleArgFunction<*, *>?
                299 -> (args[0] as MutableValueHolder).setValue(args[1] as SingleArgFunction<*, *>?)
                300 -> result = (args[0] as MutableValueHolder).value as Boolean
                301 -> (args[0] as MutableValueHolder).setValue(args[1] as Boolean)
                302 -> {
                    val activity = args[0] as StartupActivity
                    val shouldFinish = args[1] as Boolean
                    val step = args[2] as Int
                    if (shouldFinish) {
                        activity.finish()
                    } else {
                        StartupDialogQueue.showDialog(activity.dialogQueue, ActionKind.LOCK, 9, 0, step, 0, null, 48,
                                null)
                    }
                    result = UnitValue.INSTANCE
                }
                303 -> {
                    val activity = args[0] as StartupActivity
                    val observer = args[1] as BisaIdentityObserver
                    val nativeHandle = args[2] as NativeHandle
                    val count = nativeHandle.count()
                    val total = nativeHandle.total()
                    nativeHandle.reset()
                    activity.status.setFlag(total > 0)
                    val eventRecord = EventRecord(count, total)
                    result = activity.handler.sendMessage(Message.obtain(null, StartupMessageCodes.instance.progressUpdate(), eventRecord))
                }
                304 -> {
                    val activity = args[0] as StartupActivity
                    activity.handler.sendMessage(Message.obtain(null, StartupMessageCodes.instance.progressDone()))
                }
                308 -> {
                    (args[0] as StartupActivity).showRequest(args[1] as PendingRequest)
                    result = UnitValue.INSTANCE
                }
                311 -> {
                    val router = args[0] as ActivityRouter
                    val activity: BankIDActivity = args[1] as StartupActivity
                    val target: Class<*> = router.resolveActivity(args[2] as Destination)
                    activity.launchForResult(Intent(activity, target), router.getRequestCode(), activity.currentOrientation())
                }
                else -> return null
            }
            return result
        }
    }
}
