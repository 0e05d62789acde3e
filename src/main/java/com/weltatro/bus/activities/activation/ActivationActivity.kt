/*
 * Runs the activation code entry screen: it shows the entry fragment, mirrors the entry model's
 * state as loading and dialogs, and sends the core's answers back into that model. onCreate wires
 * everything in a fixed order: the state observer, a message handler bound to a looper that
 * reflection returns, the fragment's callback, then the valid lengths from the challenge. While
 * resumed, the message queue feeds that handler, whose events become states in handleEvent. The
 * states open dialogs by code, and the dialog buttons (109, 110, 114, 133) lead back into
 * dismissError, abortFlow or startActivation. The companion holds the step-up screen name and two
 * reflective calls on a shared delegate.
 */
package com.weltatro.bus.activities.activation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider

import com.weltatro.bus.R
import com.weltatro.bus.activities.emrtd.MrtdIntroductionActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.activation.ActivationUiFragment
import com.weltatro.cava.EnrollTokenChallenge
import com.weltatro.cava.steps.Step

import app.ui.ActionKind2
import app.ui.ActivationCompanion
import app.ui.ActivationMessageHandler
import app.ui.ActivationResult
import app.ui.ActivityDecorator
import app.ui.ActivityRoute
import app.ui.AuthEvent
import app.ui.ClassNameSeed
import app.ui.CodePointReader
import app.ui.CompanionMethodSeed
import app.ui.DefaultLabelSeed
import app.ui.DialogEvents
import app.ui.DialogHost
import app.ui.DialogNameSeed
import app.ui.EntryState
import app.ui.EventContextFactory
import app.ui.EventKey
import app.ui.EventLabel
import app.ui.ExtraKeySeed
import app.ui.FailureStep
import app.ui.LabelSeed
import app.ui.MethodNameSeed
import app.ui.PairCipher
import app.ui.PinEntryViewModel
import app.ui.ResultEvent
import app.ui.ResultKind
import app.ui.RetryableStep
import app.ui.ShortKeyCipher
import app.ui.SingleKeyCipher
import app.ui.StringCipher
import app.ui.publish
import common.ScreenMarker
import core.CharCodec
import core.Session

import java.lang.reflect.InvocationTargetException

/**
 * Activation screen: hosts [ActivationUiFragment] and reacts to the state of [PinEntryViewModel]. The scan screen
 * opens it with the flow's activation challenge ([Session.activation]), whose valid lengths the fields follow; the
 * next key on the code hands the user id and the code to it through the model.
 */
@ScreenMarker
class ActivationActivity : BankIDActivity(), ActivationUiFragment.Action {

    /**
     * Created on first use and scoped to this activity, so the entry and its state are kept across
     * configuration changes.
     */
    private val vm: PinEntryViewModel by lazy {
        ViewModelProvider(this)[PinEntryViewModel::class.java]
    }

    /** The flow's activation challenge, while the scan screen has left one. */
    private val controller: EnrollTokenChallenge? by lazy {
        // Evaluated once; a null here means the flow left no challenge, which onCreate turns into
        // ERROR and onResume into finishing with result 8.
        Session.activation?.let { EnrollTokenChallenge(Message.obtain().apply { obj = it.challenge }) }
    }

    /**
     * Receives the messages posted to uiHandler; it is built in onCreate, so nothing may touch it
     * earlier.
     */
    lateinit var handler: ActivationMessageHandler
    /**
     * Created in onCreate on the reflected looper with handler as its callback, and attached to
     * the message queue in onResume.
     */
    lateinit var uiHandler: Handler
    /**
     * Replaced whenever the layout is inflated again, as in onConfigurationChanged, and kept as
     * this screen's action target each time.
     */
    var uiFragment: ActivationUiFragment? = null

    // -----------------------------------------------------------------------
    // Callbacks and lifecycle
    // -----------------------------------------------------------------------
    override fun onPositiveButtonClick(requestCode: Int) {
        // Codes 0 to 2 move focus back to a field; 109, 110 and 114 answer the ERROR, ABORTED and
        // REJECTED dialogs started by the observer; 133 is the retry prompt, so its positive
        // button submits the entry again.
        when (requestCode) {
            0 -> uiFragment!!.showFocusOnFirst()
            1 -> uiFragment!!.showFocusOnSecond()
            2 -> uiFragment!!.showFocusOnSecond()
            109 -> dismissError()
            110 -> abortFlow()
            114 -> abortFlow()
            133 -> startActivation()
            else -> super.onPositiveButtonClick(requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must exist before decoration and before the fragment is looked up in it.
        setContentView(R.layout.activation_activity)
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)

        // Every state update toggles the loading view: only SUBMITTING shows it. The four listed
        // states then start their dialog, and ENTERING, INIT and the rest show none.
        vm.state.observe(this) { state ->
            if (state == EntryState.SUBMITTING) {
                showLoading()
            } else {
                hideLoading()
            }
            when (state) {
                // The retry prompt is the only dialog with two buttons; its negative button
                // (onNegativeButtonClick) returns to ENTERING.
                EntryState.RETRY_PROMPT -> findFlow(133).withAction(ActionKind2.TWO_BUTTONS).start(this)
                EntryState.ERROR -> findFlow(109).start(this)
                EntryState.ABORTED -> findFlow(110).start(this)
                EntryState.REJECTED -> findFlow(114).start(this)
                else -> {}
            }
        }

        // Built before uiHandler, which takes it as its callback.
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
        // Equal to the seed xor 0x84E (2126), cut to 16 bits and sign-extended back to an Int.
        val methodKey = ((2126.inv() and methodSeed) or (methodSeed.inv() and 0x84e)).toShort().toInt()
        val methodKey2 = (MethodNameSeed.value() xor 0x2143).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            val value = codec.toCode(code)
            // The inner loop adds index to methodKey using xor for the sum and and-shift for the
            // carry; for example 5 plus 3 gives 6 with carry 2, then 4 with carry 4, then 0 with
            // carry 8, ending at 8.
            var sum = methodKey
            var carry = index
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            // Each code point is lowered by methodKey plus its index plus methodKey2.
            codes[index] = codec.fromCode(value - sum - methodKey2)
            index++
        }
        // Only a declared method of that class with no parameters matches.
        val declaredMethod = ownerClass.getDeclaredMethod(String(codes, 0, index))
        val result = try {
            declaredMethod.isAccessible = true
            // Called with a null receiver, so the method must be static; its return value must be
            // a Looper or the cast below throws.
            declaredMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            // The method's own exception is rethrown instead of the reflective wrapper.
            throw e.cause!!
        }
        val looper = result as Looper
        this.uiHandler = Handler(looper, handler)

        // The fragment is taken from the inflated layout; its action is set to this screen so that
        // its buttons reach the callbacks below.
        uiFragment = fragmentHost().findFragmentById(R.id.activation_fragment) as ActivationUiFragment?
        uiFragment!!.action = this

        // Valid lengths are passed on only where the challenge gives them; a missing challenge
        // shows the error dialog at once through the observer.
        val pending = controller
        if (pending != null) {
            pending.userIdValidRange?.let(vm::setFirstRange)
            pending.tokenValidRange?.let(vm::setRange)
        } else {
            vm.setState(EntryState.ERROR)
        }
    }

    override fun onStart() {
        super.onStart()
        // Publishes the resume route after the title is reset on each start.
        uiFragment!!.updateTitle(false)
        publish(ActivityRoute.RESUME)
    }

    override fun onResume() {
        super.onResume()
        // No challenge: finish with result 8 without attaching the queue.
        if (controller == null) {
            setResult(8)
            finish()
        } else {
            // Messages are delivered to uiHandler only between this attach and the pause in
            // onPause.
            messageQueue().attach(this, uiHandler)
        }
    }

    override fun onPause() {
        // Paused before super.onPause, so no message reaches the screen while it pauses.
        messageQueue().pause()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        val registry = fragmentHost()
        // The old fragment is removed and the removal run at once, so that setContentView below
        // can inflate a fresh one by the same id.
        registry.beginTransaction().remove(uiFragment!!).commit()
        registry.executePendingTransactions()
        super.onConfigurationChanged(newConfig)
        // Inflating again picks up resources for the new configuration; the new fragment then gets
        // this screen as its action again and the decoration is redone.
        setContentView(R.layout.activation_activity)
        uiFragment = registry.findFragmentById(R.id.activation_fragment) as ActivationUiFragment?
        uiFragment!!.action = this
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)
        uiFragment!!.updateTitle(false)
    }

    // -----------------------------------------------------------------------
    // Steps and events
    // -----------------------------------------------------------------------
    /** The core's answer to the entry, which the screen's queue handler ([ActivationMessageHandler]) hands on. */
    fun handleEvent(event: AuthEvent) {
        // Only ResultEvent is handled; each kind becomes a model state, and the observer in
        // onCreate turns it into a dialog (NONE changes nothing).
        if (event is ResultEvent) {
            when (event.kind()) {
                ResultKind.NONE -> {}
                ResultKind.RETRY -> vm.setState(EntryState.RETRY_PROMPT)
                ResultKind.ABORT -> vm.setState(EntryState.ABORTED)
                ResultKind.REJECT -> vm.setState(EntryState.REJECTED)
                ResultKind.FAIL -> vm.setState(EntryState.ERROR)
            }
        }
    }

    /**
     * A FailureStep releases the challenge and is stored as the flow's pending action before the
     * step-up screen opens; other steps are disposed of or released here.
     */
    private fun handleStep(step: Step?) {
        when (step) {
            is FailureStep -> {
                controller?.release()
                mrtdFlow.pendingAction = step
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
    private fun getMessage(): String = vm.firstText.value ?: ""

    /**
     * Both getters give an empty string while the model holds no text.
     */
    private fun getText(): String = vm.secondText.value ?: ""

    /**
     * Clears both fields and returns to ENTERING, which closes the error state without leaving the
     * screen.
     */
    private fun dismissError() {
        uiFragment!!.clearFields()
        vm.setState(EntryState.ENTERING)
    }

    private fun startIntent(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }

    /** The id of the flow the screen is in (the scan's process), handed on to the security code screen. */
    private val flowExtra: Int
        get() = mrtdFlow.scanProcess?.flowId ?: 0

    /**
     * The main event context is posted before the scan introduction opens; a missing screen is
     * ignored.
     */
    private fun launchSignProcess() {
        try {
            EventKey.post(EventKey.MAIN, EventContextFactory.fragmentEventContext(mrtdFlow))
            startIntent(MrtdIntroductionActivity::class.java)
        } catch (ignored: ActivityNotFoundException) {}
    }

    private fun registerIdentity() {
        // The extra's name is built from ExtraKeySeed, and its value is flowExtra, which is 0 when
        // there is no scan process.
        val intent = Intent(this, SecurityCodeActivity::class.java)
        // Name of the extra is decoded at runtime
        val seed = ExtraKeySeed.value()
        // Equal to the seed xor -4322, cut to 16 bits.
        val key = (((-4322).inv() and seed) or (seed.inv() and 0x10e1.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            val value = codec.toCode(code)
            // The mask grows by one per code point: twice the key plus the index.
            val mask = key + key + index
            // (a and b) + (a or b) equals a + b, so each code point is raised by the mask.
            codes[index] = codec.fromCode((mask and value) + (mask or value))
            // Adds 1 to index bit by bit; for index 3: 3 xor 1 = 2 with carry 2, 2 xor 2 = 0 with
            // carry 4, 0 xor 4 = 4 with carry 0.
            var carry = 1
            while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
            }
        }
        intent.putExtra(String(codes, 0, index), flowExtra)
        try {
            // Started through startActivityFor with the current navigation mode; a missing screen
            // is ignored.
            startActivityFor(intent, navigationMode())
        } catch (ignored: ActivityNotFoundException) {}
    }

    // The step-up screen is opened by its name until it is in the build; a device without it throws
    // ActivityNotFoundException.
    private fun doStepUp() {
        try {
            // The class name comes from STEP_UP_REQUESTED_ACTIVITY and is resolved in this app's
            // package.
            startActivity(Intent().setClassName(this, STEP_UP_REQUESTED_ACTIVITY))
        } catch (ignored: ActivityNotFoundException) {}
    }

    /**
     * Both fields are cleared before the challenge is cancelled, and result 4 is set before
     * navigating away.
     */
    private fun abortFlow() {
        vm.clearField(ActivationResult.FIRST)
        vm.clearField(ActivationResult.SECOND)
        controller?.cancel()
        setResult(4)
        navigateTo(defaultDestination())
    }

    private fun finishFlow() {
        // Acts only while ENTERING: the state moves to INIT before the abort, so a cancel during
        // submission or while a dialog is open does nothing.
        if (vm.state.value == EntryState.ENTERING) {
            vm.setState(EntryState.INIT)
            abortFlow()
        }
    }

    // Hands the entry to the core through the model unless it is already SUBMITTING
    private fun startActivation() {
        // A second continue while the first is submitting is dropped, so the entry goes to the
        // core once.
        if (vm.state.value != EntryState.SUBMITTING) {
            vm.submit()
        }
    }

    override fun onSecurityCodeRequested() {
        // The flow's activation is cleared before the screen is left, in both the security code
        // and the document scan paths.
        mrtdFlow.activation = null
        registerIdentity()
    }

    override fun onCancelRequested() {
        finishFlow()
    }

    override fun onContinueRequested() {
        // Continue is ignored unless the user is entering the code.
        if (vm.state.value == EntryState.ENTERING) {
            startActivation()
        }
    }

    override fun onDocumentScanRequested() {
        mrtdFlow.activation = null
        launchSignProcess()
    }

    // -----------------------------------------------------------------------
    // Menu / back
    // -----------------------------------------------------------------------
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // The up button follows the same path as cancel.
            android.R.id.home -> { finishFlow(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onTrackballEvent(event: MotionEvent?): Boolean {
        // Every trackball event is consumed and none reaches the views.
        return true
    }

    override fun onActionResult(handler0: DialogHost?, action: Int) {
        // A non-zero action builds a dialog name first; action 0 falls through to the default
        // route below.
        if (action != 0) {
            val nameSeed = DialogNameSeed.value()
            // Equal to the seed xor -11454, cut to 16 bits.
            val nameKey = (((-11454).inv() and nameSeed) or (nameSeed.inv() and 0x2cbd.inv())).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameReader = CodePointReader("")
            var nameIndex = 0
            while (nameReader.hasNext()) {
                val code = nameReader.next()
                val codec = CharCodec.forChar(code)
                val value = codec.toCode(code)
                // The mask is nameKey plus the index, so each code point is raised by nameKey +
                // index.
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
                    // key1 is the seed xor 3572 and key2 the seed xor 3402, both cut to 16 bits.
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
                        // Each code point is lowered by key1 xor (index × key2); at index 0 the
                        // product is 0, so the first is lowered by key1 alone.
                        labelCodes[labelIndex] = codec.fromCode(value - ((key1.inv() and product) or (product.inv() and key1)))
                        // Same as labelIndex + 1.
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
        // Action 0 dispatches on the default dialog route with a name built from ExtraKeySeed.
        val route = ActivityRoute.DIALOG_DEFAULT
        val seed1 = ExtraKeySeed.value()
        // key1 is the seed xor -23692 and key2 the seed xor -8523, both cut to 16 bits.
        val key1 = (((-23692).inv() and seed1) or (seed1.inv() and 0x5c8b.inv())).toShort().toInt()
        val seed2 = ExtraKeySeed.value()
        val key2 = ((seed2 or 0xffffdeb5.toInt()) and (seed2.inv() or (-8523).inv())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forChar(code)
            // Each code point is lowered by key1 + index and raised by key2.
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

    override fun onNegativeButtonClick(id: Int) {
        // Only the retry prompt's negative button is handled here: the user returns to entering
        // without submitting.
        if (id == 133) {
            vm.setState(EntryState.ENTERING)
        } else {
            super.onNegativeButtonClick(id)
        }
    }

    companion object {
        const val DIALOG_UPDATE = 0
        const val DIALOG_DISMISS = 1
        const val DIALOG_CLOSE = 2

        /**
         * Opened by name in doStepUp, so a build without that screen only skips the step.
         */
        const val STEP_UP_REQUESTED_ACTIVITY = "com.weltatro.bus.activities.stepup.StepUpRequestedActivity"

        /**
         * Shared by both companion calls below as the receiver of the reflected method.
         */
        @JvmField
        val delegate = ActivationCompanion(null)

        // Invokes a method of the companion through reflection
        @JvmStatic
        fun dispatchCompanionCall() {
            val target = delegate
            // The class name is decoded from two keys: this one is the seed xor 0xFFFFF504, and
            // the second is the seed xor -27567, both cut to 16 bits.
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
            // getMethod finds only public methods with no parameters, including inherited ones;
            // the name key is the seed xor -1960.
            val method = ownerClass.getMethod(
                SingleKeyCipher.decode("", (((-1960).inv() and methodSeed) or (methodSeed.inv() and 0x7a7.inv())).toShort())
            )
            try {
                method.isAccessible = true
                method.invoke(target)
            } catch (e: InvocationTargetException) {
                // As in onCreate, the invoked method's own exception is rethrown unwrapped.
                throw e.cause!!
            }
        }

        // Invokes a method of the companion through reflection
        @JvmStatic
        fun forwardCompanionCall() {
            val target = delegate
            val seed1 = ClassNameSeed.value()
            // key1 is the seed xor -5603 and key2 the seed xor -31154, both cut to 16 bits.
            val key1 = (((-5603).inv() and seed1) or (seed1.inv() and 0x15e2.inv())).toShort().toInt()
            val seed2 = ClassNameSeed.value()
            val key2 = (((-31154).inv() and seed2) or (seed2.inv() and 0x79b1.inv())).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classIndex = 0
            while (classReader.hasNext()) {
                val code = classReader.next()
                val codec = CharCodec.forChar(code)
                // Each code point is raised by key1 + index, and the carry loop then adds key2.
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
            // key3 is the seed xor 0xFFFFB564, cut to 16 bits.
            val key3 = (ExtraKeySeed.value() xor 0xffffb564.toInt()).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodReader = CodePointReader("")
            var methodIndex = 0
            while (methodReader.hasNext()) {
                val code = methodReader.next()
                val codec = CharCodec.forChar(code)
                var carry = codec.toCode(code)
                // The table is indexed by position modulo its size, so names longer than the table
                // reuse its entries in turn.
                val tableKey = ShortKeyCipher.TABLE[methodIndex % ShortKeyCipher.TABLE.size].toInt()
                val doubled = key3 + key3
                // shifted equals 2 × key3 + index; xor with the table entry gives the offset, and
                // the loop adds the code point to it.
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
            // The rebuilt name must match a public method with no parameters, which is then called
            // on delegate.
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
