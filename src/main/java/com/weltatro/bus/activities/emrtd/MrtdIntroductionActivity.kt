/*
 * Runs the introduction screen of a document-reading flow: it picks a layout from the flow's
 * current state and gives the tagged fragment a reference back to this activity. It watches the
 * view model's state to show loading or end the screen. On enter and on finish it checks the
 * inherited mrtdFlow state. resume() opens document selection for a result, and activityHandler
 * receives that result. A Handler built on a looper obtained by reflection is attached to the UI
 * message queue on resume, and the queue is paused on pause.
 */
package com.weltatro.bus.activities.emrtd

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep as ActivityEntryPoint
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityDecorator
import app.ui.ActivityHandler
import app.ui.AnalyticsEvent
import app.ui.CancelledState
import app.ui.ClassKeySeed
import app.ui.DualKeyDecoder
import app.ui.EventContextFactory
import app.ui.EventQueue
import app.ui.IconCallback
import app.ui.IdCardDocument
import app.ui.IntroductionState
import app.ui.KeySeed
import app.ui.Layouts
import app.ui.MethodKeySeed
import app.ui.MrtdFlowState
import app.ui.MrtdIntroductionViewModel
import app.ui.MrtdSession
import app.ui.Resumable
import app.ui.SingleKeyDecoder
import app.ui.StringCursor
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.emrtd.MrtdIdCardIntroductionUiFragment
import com.weltatro.bus.fragments.emrtd.MrtdIntroductionUiFragment
import com.weltatro.cava.IDCardActivationChallenge
import com.weltatro.cava.UiMessageQueue
import com.weltatro.cava.steps.Step
import java.lang.reflect.InvocationTargetException
import vh.CharCodec

@ActivityEntryPoint
class MrtdIntroductionActivity : BankIDActivity(), IconCallback, Resumable {
    companion object {

        @JvmField
        val KEY: String

        /**
         * KEY is set once, at class load, from two separate KeySeed reads. Each read is XORed with
         * a constant and narrowed to Short.
         */
        init {
            val seed = KeySeed.value()
            val secondSeed = KeySeed.value()
            KEY = DualKeyDecoder.decode(
                "",
                ((31226.inv() and seed) or (seed.inv() and 0x79fa)).toShort(),
                ((secondSeed or 0x5c40) and (secondSeed.inv() or 23616.inv())).toShort()
            )
        }

        /**
         * LOADING calls the no-argument showLoading. FAILED hides loading, then runs onFinish,
         * which finishes the activity unless it is already finishing. Null and every other state
         * are ignored.
         */
        @JvmStatic
        fun onStateChanged(activity: MrtdIntroductionActivity, state: IntroductionState?) {
            when (state) {
                IntroductionState.LOADING -> {
                    activity.showLoading()
                }
                IntroductionState.FAILED -> {
                    activity.hideLoading()
                    activity.onFinish()
                }
                else -> {}
            }
        }

        /**
         * ViewModelProvider scoped to the activity returns the same instance across configuration
         * changes, so state survives recreation.
         */
        @JvmStatic
        fun viewModelOf(activity: MrtdIntroductionActivity): MrtdIntroductionViewModel {
            return ViewModelProvider(activity).get(MrtdIntroductionViewModel::class.java)
        }

        /**
         * If the current state is an MrtdFlowState that is not final, the result is dropped and
         * the screen stays. Otherwise the state is finished and the child's result code and data
         * become this activity's result.
         */
        @JvmStatic
        fun activityHandler(activity: MrtdIntroductionActivity, result: ActivityResult) {
            val currentState = activity.mrtdFlow.getCurrentState()
            if (currentState is MrtdFlowState && !currentState.isFinal()) return

            activity.mrtdFlow.finishCurrentState()
            activity.setResult(result.resultCode, result.data)
            activity.finish()
        }
    }

    /**
     * The lazy defers the provider lookup until first use in onCreate, because the activity is not
     * ready for it at construction.
     */
    private val viewModelLazy: Lazy<MrtdIntroductionViewModel> = lazy { viewModelOf(this) }
    lateinit var handler: Handler
    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityHandler(this@MrtdIntroductionActivity, result)
    }

    private val viewModel: MrtdIntroductionViewModel by viewModelLazy

    fun shouldHandleBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        // A fragment restored after recreation does not keep its reference to this activity, so
        // the reference is set again here.
        val child = getCurrentFragment()
        if (child != null) {
            attachFragmentState(child, this)
        }

        setTitle(viewModel.getPageTitle())

        // Must be assigned before onResume passes it to the message queue; reading the lateinit
        // earlier would throw.
        val looper = createLooper()
        handler = Handler(looper, ActivityHandler(this))

        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)

        val flow = viewModel.getStateLiveData()
        flow.observe(this) { state -> onStateChanged(this, state) }

        // A cancelled state present at creation has its reason copied onto the flow, and the flow
        // is marked pending and restarted with this activity.
        mrtdFlow.getCancelledState()?.let { state ->
            mrtdFlow.setCancelReason(state.reason)
            mrtdFlow.setPending(true)
            mrtdFlow.startFlow(this)
        }
    }

    // Obtains the looper through reflection; class and method names are decoded at runtime.
    private fun createLooper(): Looper {
        val classSeed = ClassKeySeed.value()
        // This reduces to classSeed XOR the same constant, narrowed to Short.
        val classKey = ((classSeed or 0xffff81e1.toInt()) and (classSeed.inv() or (-32287).inv())).toShort()
        val classNameCodePoints = IntArray("".length)
        val classNameCursor = StringCursor("")
        var classNameLength = 0
        while (classNameCursor.hasMore()) {
            val codePoint = classNameCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            // The loop below adds carry into sum without the + operator, so sum ends as 3 ×
            // classKey. Each character at index i is then lowered by 3 × classKey + i; at index 2
            // that is 3 × classKey + 2.
            var sum = (classKey.toInt() and classKey.toInt()) + (classKey.toInt() or classKey.toInt())
            var carry = classKey.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            classNameCodePoints[classNameLength] =
                codec.encode(decoded - ((sum and classNameLength) + (sum or classNameLength)))
            // Equals classNameLength + 1; it is both the write index and the final length.
            classNameLength = (classNameLength and 1) + (classNameLength or 1)
        }
        // Throws ClassNotFoundException if the built name does not resolve.
        val handlerClass = Class.forName(String(classNameCodePoints, 0, classNameLength))
        val parameterTypes = emptyArray<Class<*>>()
        val args = emptyArray<Any>()

        val methodSeed = MethodKeySeed.value()
        // Like classKey, this is methodSeed XOR one constant.
        val methodKey = ((11176.inv() and methodSeed) or (methodSeed.inv() and 0x2ba8)).toShort()
        val methodStep = (MethodKeySeed.value() xor 0x4c08).toShort()
        val methodNameCodePoints = IntArray("".length)
        val methodNameCursor = StringCursor("")
        var methodNameLength = 0
        while (methodNameCursor.hasMore()) {
            val codePoint = methodNameCursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            val offset = methodNameLength * methodStep.toInt()
            methodNameCodePoints[methodNameLength] =
                codec.encode(decoded - ((methodKey.toInt().inv() and offset) or (offset.inv() and methodKey.toInt())))
            methodNameLength = (methodNameLength and 1) + (methodNameLength or 1)
        }
        val method = handlerClass.getDeclaredMethod(String(methodNameCodePoints, 0, methodNameLength), *parameterTypes)
        val looper = try {
            method.isAccessible = true
            // The null receiver means the method must be static and take no arguments.
            method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            // The target's own exception is rethrown in place of the reflection wrapper.
            throw e.cause!!
        }
        return looper as Looper
    }

    /**
     * The old fragment is removed and its transaction run synchronously before the content view is
     * replaced. The fragment found afterwards then belongs to the new layout, which can differ
     * between ID card and other documents.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)

        val child = getCurrentFragment()
        if (child != null) {
            val registry = fragmentHost()
            registry.beginTransaction().remove(child).commit()
            registry.executePendingTransactions()
        }

        super.onConfigurationChanged(newConfig)
        setContentView(getLayoutResId())
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)

        val child2 = getCurrentFragment()
        if (child2 != null) {
            attachFragmentState(child2, this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onEnter, so it can end a cancelled flow, rather than using
            // default navigation.
            android.R.id.home -> {
                onEnter()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Paused before super so no queued UI message reaches the activity while it is pausing. If
     * there is no queue instance, nothing happens.
     */
    override fun onPause() {
        UiMessageQueue.getInstance()?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Attached after super, with the handler created in onCreate.
        UiMessageQueue.getInstance()?.attach(this, handler)
    }

    override fun onStart() {
        super.onStart()
        // Each start posts an event saying whether the view model reports itself active.
        val event = if (viewModel.isActive()) {
            AnalyticsEvent.ACTIVE_FRAGMENT
        } else {
            AnalyticsEvent.INACTIVE_FRAGMENT
        }
        EventQueue.postKey(event, EventContextFactory.fragmentEventContext(mrtdFlow))
    }

    override fun onEnter() {
        val cancelledState = mrtdFlow.getCancelledState()

        // Only a cancelled state that reports isCancelled ends here, with result code 4. Any other
        // state falls through to showLoading.
        if (cancelledState != null && cancelledState.isCancelled()) {
            mrtdFlow.getCancelledState()?.finishFlow()
            mrtdFlow.setCancelledState(null)
            setResult(4)
            finish()
            return
        }

        showLoading(false)
    }

    override fun onFinish() {
        mrtdFlow.finishCurrentState()
        // The state is re-read after finishCurrentState, and only the field matching the new state
        // is cleared.
        when (mrtdFlow.getCurrentState()) {
            is MrtdSession -> {
                mrtdFlow.setMrtdSession(null)
            }
            is CancelledState -> {
                mrtdFlow.setCancelledState(null)
                mrtdFlow.setDocumentData(null)
                mrtdFlow.setReadResult(null)
            }
            else -> {}
        }

        // Skipped while finishing, so a result already set before an earlier finish() is not
        // overwritten with 0.
        if (!isFinishing) {
            setResult(0)
            finish()
        }
    }

    override fun resume() {
        // The outcome returns through resultLauncher to activityHandler.
        resultLauncher.launch(Intent(this, MrtdDocumentSelectionActivity::class.java))
    }

    fun onLoadingStart() {
        showLoading(true)
    }

    override fun onBack() {
        onFinish()
    }

    /**
     * MrtdSession and IDCardActivationChallenge only show the loading state. A CancelledState is
     * cancelled first and then shows loading. Null or any other state ends the screen through
     * onFinish.
     */
    private fun showLoading(visible: Boolean) {
        val currentState = mrtdFlow.getCurrentState()
        if (currentState is MrtdSession) {
            viewModel.showLoadingState()
            return
        }
        if (currentState is IDCardActivationChallenge) {
            viewModel.showLoadingState()
            return
        }
        if (currentState is CancelledState) {
            currentState.cancel()
            viewModel.showLoadingState()
            return
        }
        onFinish()
    }

    /**
     * Fragments of any other type are left unchanged.
     */
    private fun attachFragmentState(child: Fragment, activity: MrtdIntroductionActivity) {
        if (child is MrtdIdCardIntroductionUiFragment) {
            child.resumable = activity
        } else if (child is MrtdIntroductionUiFragment) {
            child.presenter = activity
        }
    }

    private fun getCurrentFragment(): Fragment? {
        // Returns null when no fragment carries the tag.
        return fragmentHost().findFragmentByTag(SingleKeyDecoder.decode("", (KeySeed.value() xor 0x6eb9).toShort()))
    }

    private fun getLayoutResId(): Int {
        val step = mrtdFlow.getCurrentState() as? Step
        // Only a Step whose document is an IdCardDocument gets the ID card layout. A null state or
        // a non-Step state gets the general one.
        return if (step?.document() is IdCardDocument) Layouts.ID_CARD_INTRODUCTION else Layouts.INTRODUCTION
    }
}
