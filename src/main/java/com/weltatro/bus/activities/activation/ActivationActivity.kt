package com.weltatro.bus.activities.activation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent

import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.bus.activities.stepup.StepUpRequestedActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.activation.ActivationUiFragment
import com.weltatro.cava.UiMessageQueue
import com.weltatro.cava.steps.Step

import app.ui.Action
import app.ui.ActivationCompanion
import app.ui.ActivationCoroutine
import app.ui.ActivationMessageHandler
import app.ui.ActivationWhenMappings
import app.ui.ActivityDecorator
import app.ui.ActivityMarker
import app.ui.ActivityModelProvider
import app.ui.ActivityRoute
import app.ui.AlertStyle
import app.ui.AuthEvent
import app.ui.CharCodec
import app.ui.ClassNameSeed
import app.ui.CodePointReader
import app.ui.CompanionMethodSeed
import app.ui.CoroutineLaunch
import app.ui.DecorationMode
import app.ui.DefaultLabelSeed
import app.ui.DialogEvent
import app.ui.DialogEvents
import app.ui.DialogNameSeed
import app.ui.EntryState
import app.ui.EventKey
import app.ui.EventLabel
import app.ui.EventQueueKt
import app.ui.ExtraKeySeed
import app.ui.FailureStep
import app.ui.LabelSeed
import app.ui.LayoutIds
import app.ui.LifecycleScopes
import app.ui.MethodNameSeed
import app.ui.PairCipher
import app.ui.PinEntryViewModel
import app.ui.ResultEvent
import app.ui.ResultKind
import app.ui.RetryableStep
import app.ui.SessionSnapshot
import app.ui.ShortKeyCipher
import app.ui.SingleKeyCipher
import app.ui.StateHandler
import app.ui.StringCipher
import app.ui.ViewIds

import java.lang.reflect.InvocationTargetException
import java.util.Objects

/**
 * Activation screen: hosts [ActivationUiFragment] and reacts to the state of [PinEntryViewModel].
 */
@ActivityMarker
class ActivationActivity : BankIDActivity(), Action, StateHandler {

    private val vm: PinEntryViewModel by lazy {
        ActivityModelProvider(this).obtain(PinEntryViewModel::class.java)
    }

    lateinit var handler: ActivationMessageHandler
    lateinit var uiHandler: Handler
    var uiFragment: ActivationUiFragment? = null

    // -----------------------------------------------------------------------
    // Callbacks and lifecycle
    // -----------------------------------------------------------------------
    override fun onPositiveButtonClick(requestCode: Int) {
        when (requestCode) {
            0 -> uiFragment!!.update()
            1 -> uiFragment!!.dismiss()
            2 -> uiFragment!!.dismiss()
            109 -> dismissError()
            110 -> abortFlow()
            114 -> abortFlow()
            133 -> startActivation()
            else -> super.onPositiveButtonClick(requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.LAYOUT_MAIN)
        ActivityDecorator.init(this)
        ActivityDecorator.applyStyle(this, DecorationMode.PRIMARY)

        vm.currentState.observe(this) { state ->
            Objects.toString(state)
            if (state == EntryState.LOADING) {
                showLoading()
            } else {
                hideLoading()
            }
            val index = if (state == null) -1 else ActivationWhenMappings.STATE_SWITCH_MAP[state.ordinal]
            when (index) {
                1 -> alertBuilder(133).setStyle(AlertStyle.PRIMARY).show(this)
                2 -> showAlert(109)
                3 -> showAlert(110)
                4 -> showAlert(114)
            }
        }

        handler = ActivationMessageHandler(this, this)

        // The looper for the UI handler is obtained through reflection
        val ownerClass = Class.forName(
            StringCipher.decode(
                "",
                (ExtraKeySeed.value() xor 0xfffff149.toInt()).toShort(),
                (ExtraKeySeed.value() xor 0xffffefcd.toInt()).toShort()
            )
        )
        val methodSeed = MethodNameSeed.value()
        val methodKey = ((2126.inv() and methodSeed) or (methodSeed.inv() and 0x84e)).toShort().toInt()
        val methodKey2 = (MethodNameSeed.value() xor 0x2143).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            val value = codec.toCode(code)
            var sum = methodKey
            var carry = index
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            codes[index] = codec.fromCode(value - sum - methodKey2)
            index++
        }
        val declaredMethod = ownerClass.getDeclaredMethod(String(codes, 0, index))
        val result = try {
            declaredMethod.isAccessible = true
            declaredMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val looper = result as Looper
        this.uiHandler = Handler(looper, handler)

        uiFragment = fragmentRegistry.findFragmentById(ViewIds.FRAGMENT_CONTAINER) as ActivationUiFragment?
        uiFragment!!.attach(this)

        controller.attach(this)

        val pending = controller.pendingResult()
        if (pending != null) {
            vm.setError(pending.error())
            vm.setMessage(pending.message())
        } else {
            vm.updateState(EntryState.ERROR)
        }
    }

    override fun onStart() {
        super.onStart()
        uiFragment!!.start(ActivityDecorator.theme(this))
        EventQueueKt.schedule(ActivityRoute.RESUME)
    }

    override fun onResume() {
        super.onResume()
        if (controller.pendingResult() == null) {
            setResult(8)
            finish()
        } else {
            val queue: UiMessageQueue = messageQueue
            queue.attach(this, uiHandler)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        updateRotationLocks(newConfig)
        val registry = fragmentRegistry
        registry.beginTransaction().remove(uiFragment!!).commit()
        registry.executePendingTransactions()
        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds.LAYOUT_MAIN)
        uiFragment = registry.findFragmentById(ViewIds.FRAGMENT_CONTAINER) as ActivationUiFragment?
        uiFragment!!.attach(this)
        ActivityDecorator.init(this)
        ActivityDecorator.applyStyle(this, DecorationMode.PRIMARY)
        uiFragment!!.start(ActivityDecorator.theme(this))
    }

    // -----------------------------------------------------------------------
    // Steps and events
    // -----------------------------------------------------------------------
    private fun handleEvent(event: AuthEvent) {
        if (event is ResultEvent) {
            when (event.kind()) {
                ResultKind.NONE -> {}
                ResultKind.RETRY -> vm.updateState(EntryState.RETRY_PROMPT)
                ResultKind.ABORT -> vm.updateState(EntryState.ABORTED)
                ResultKind.REJECT -> vm.updateState(EntryState.REJECTED)
                ResultKind.FAIL -> vm.updateState(EntryState.ERROR)
            }
        }
    }

    private fun handleStep(step: Step?) {
        when (step) {
            is FailureStep -> {
                controller?.handleFailure(step)
                doStepUp()
            }
            is RetryableStep -> step.release()
            else -> {
                step?.dispose()
                step?.release()
            }
        }
    }

    // -----------------------------------------------------------------------
    // Navigation
    // -----------------------------------------------------------------------
    private fun getMessage(): String = vm.message.value ?: ""

    private fun getText(): String = vm.text.value ?: ""

    private fun dismissError() {
        uiFragment!!.clearUi()
        vm.updateState(EntryState.ACTIVE)
    }

    private fun launchSignProcess() {
        try {
            EventQueueKt.post(EventKey.MAIN, SessionSnapshot.from(controller))
            startIntent(MrtdIntroductionActivity::class.java)
        } catch (ignored: ActivityNotFoundException) {}
    }

    private fun registerIdentity() {
        val intent = Intent(this, SecurityCodeActivity::class.java)
        // Name of the extra is decoded at runtime
        val seed = ExtraKeySeed.value()
        val key = (((-4322).inv() and seed) or (seed.inv() and 0x10e1.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            val value = codec.toCode(code)
            val mask = key + key + index
            codes[index] = codec.fromCode((mask and value) + (mask or value))
            var carry = 1
            while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
            }
        }
        intent.putExtra(String(codes, 0, index), flowExtra)
        try {
            launchIntent(intent, resetState())
        } catch (ignored: ActivityNotFoundException) {}
    }

    private fun doStepUp() {
        try {
            startIntent(StepUpRequestedActivity::class.java)
        } catch (ignored: ActivityNotFoundException) {}
    }

    private fun abortFlow() {
        vm.clear()
        controller.reset(null)
        controller.finishAll()
        setResult(4)
        startActivityAfter(resetState())
    }

    private fun finishFlow() {
        if (vm.currentState.value == EntryState.ACTIVE) {
            vm.updateState(EntryState.INIT)
            abortFlow()
        }
    }

    // Starts the activation coroutine unless the state is already LOADING
    private fun startActivation() {
        val value = vm.currentState.value
        val loading = EntryState.LOADING
        if (value != loading) {
            vm.updateState(loading)
            CoroutineLaunch.launchDefault(LifecycleScopes.scopeOf(this), null, null, ActivationCoroutine(this, null), 3, null)
        }
    }

    override fun onSecurityCodeRequested() {
        controller.reset(null)
        registerIdentity()
    }

    override fun onCancelRequested() {
        finishFlow()
    }

    override fun onContinueRequested() {
        if (vm.currentState.value == EntryState.ACTIVE) {
            startActivation()
        }
    }

    override fun onDocumentScanRequested() {
        controller.reset(null)
        launchSignProcess()
    }

    // -----------------------------------------------------------------------
    // Menu / back
    // -----------------------------------------------------------------------
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> { finishFlow(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onTrackballEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onActionResult(handler0: DialogEvent?, action: Int) {
        if (action != 0) {
            val nameSeed = DialogNameSeed.value()
            val nameKey = (((-11454).inv() and nameSeed) or (nameSeed.inv() and 0x2cbd.inv())).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameIndex = 0
            while (nameReader.hasNext()) {
                val code = nameReader.next()
                val codec = CharCodec.forChar(code)
                val value = codec.toCode(code)
                val mask = (nameKey and nameIndex) + (nameKey or nameIndex)
                nameCodes[nameIndex] = codec.fromCode((mask and value) + (mask or value))
                var carry = 1
                while (carry != 0) {
                    val sum = nameIndex xor carry
                    carry = (nameIndex and carry) shl 1
                    nameIndex = sum
                }
            }
            val name = String(nameCodes, 0, nameIndex)
            when (action) {
                1 -> {
                    val event = DialogEvents.create(ActivityRoute.DIALOG, name, handler0)
                    val seed1 = LabelSeed.value()
                    val key1 = ((3572.inv() and seed1) or (seed1.inv() and 0xdf4)).toShort().toInt()
                    val seed2 = LabelSeed.value()
                    val key2 = ((3402.inv() and seed2) or (seed2.inv() and 0xd4a)).toShort().toInt()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelIndex = 0
                    while (labelReader.hasNext()) {
                        val code = labelReader.next()
                        val codec = CharCodec.forChar(code)
                        val value = codec.toCode(code)
                        val product = labelIndex * key2
                        labelCodes[labelIndex] = codec.fromCode(value - ((key1.inv() and product) or (product.inv() and key1)))
                        labelIndex = (labelIndex and 1) + (labelIndex or 1)
                    }
                    event.dispatch(EventLabel.of(String(labelCodes, 0, labelIndex)))
                }
                2 -> {
                    val event = DialogEvents.create(ActivityRoute.DIALOG, name, handler0)
                    val seed = LabelSeed.value()
                    event.dispatch(
                        EventLabel.of(
                            ShortKeyCipher.decodeMixed("", ((21203.inv() and seed) or (seed.inv() and 0x52d3)).toShort())
                        )
                    )
                }
                else -> super.onActionResult(handler0, action)
            }
            return
        }
        val route = ActivityRoute.DIALOG_DEFAULT
        val seed1 = ExtraKeySeed.value()
        val key1 = (((-23692).inv() and seed1) or (seed1.inv() and 0x5c8b.inv())).toShort().toInt()
        val seed2 = ExtraKeySeed.value()
        val key2 = ((seed2 or 0xffffdeb5.toInt()) and (seed2.inv() or (-8523).inv())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            codes[index] = codec.fromCode(codec.toCode(code) - (key1 + index) + key2)
            var carry = 1
            while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
            }
        }
        DialogEvents.create(route, String(codes, 0, index), handler0)
            .dispatch(EventLabel.of(ShortKeyCipher.decode("", (DefaultLabelSeed.value() xor 0xffff9b22.toInt()).toShort())))
    }

    override fun onFlowCancel(cancelType: Int) {
        if (cancelType == 133) {
            vm.updateState(EntryState.ACTIVE)
        } else {
            super.onFlowCancel(cancelType)
        }
    }

    companion object {
        const val DIALOG_UPDATE = 0
        const val DIALOG_DISMISS = 1
        const val DIALOG_CLOSE = 2

        @JvmField
        val delegate = ActivationCompanion(null)

        // Invokes a method of the companion through reflection
        @JvmStatic
        fun dispatchCompanionCall() {
            val target = delegate
            val classKey = (ClassNameSeed.value() xor 0xfffff504.toInt()).toShort()
            val classSeed = ClassNameSeed.value()
            val ownerClass = Class.forName(
                PairCipher.decode(
                    "",
                    classKey,
                    ((classSeed or 0xffff9451.toInt()) and (classSeed.inv() or (-27567).inv())).toShort()
                )
            )
            val methodSeed = CompanionMethodSeed.value()
            val method = ownerClass.getMethod(
                SingleKeyCipher.decode("", (((-1960).inv() and methodSeed) or (methodSeed.inv() and 0x7a7.inv())).toShort())
            )
            try {
                method.isAccessible = true
                method.invoke(target)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // Invokes a method of the companion through reflection
        @JvmStatic
        fun forwardCompanionCall() {
            val target = delegate
            val seed1 = ClassNameSeed.value()
            val key1 = (((-5603).inv() and seed1) or (seed1.inv() and 0x15e2.inv())).toShort().toInt()
            val seed2 = ClassNameSeed.value()
            val key2 = (((-31154).inv() and seed2) or (seed2.inv() and 0x79b1.inv())).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classIndex = 0
            while (classReader.hasNext()) {
                val code = classReader.next()
                val codec = CharCodec.forChar(code)
                var sum = key1 + classIndex + codec.toCode(code)
                var carry = key2
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                classCodes[classIndex] = codec.fromCode(sum)
                var step = 1
                while (step != 0) {
                    val next = classIndex xor step
                    step = (classIndex and step) shl 1
                    classIndex = next
                }
            }
            val ownerClass = Class.forName(String(classCodes, 0, classIndex))
            val key3 = (ExtraKeySeed.value() xor 0xffffb564.toInt()).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodReader = CodePointReader("")
            var methodIndex = 0
            while (methodReader.hasNext()) {
                val code = methodReader.next()
                val codec = CharCodec.forChar(code)
                var carry = codec.toCode(code)
                val tableKey = ShortKeyCipher.TABLE[methodIndex % ShortKeyCipher.TABLE.size].toInt()
                val doubled = key3 + key3
                val shifted = (doubled and methodIndex) + (doubled or methodIndex)
                var sum = (shifted.inv() and tableKey) or (tableKey.inv() and shifted)
                while (carry != 0) {
                    val next = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = next
                }
                methodCodes[methodIndex] = codec.fromCode(sum)
                var step = 1
                while (step != 0) {
                    val next = methodIndex xor step
                    step = (methodIndex and step) shl 1
                    methodIndex = next
                }
            }
            val method = ownerClass.getMethod(String(methodCodes, 0, methodIndex))
            try {
                method.isAccessible = true
                method.invoke(target)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
