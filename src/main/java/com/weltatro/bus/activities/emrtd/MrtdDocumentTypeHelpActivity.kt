/*
 * Shows a document-type help screen inside the document-reading flow and decides how it closes.
 * onCreate inflates the layout, binds the tagged help fragment to this activity, builds a Handler
 * on a looper resolved by reflection, and sets the title from the AppConfig4 view model. onResume
 * attaches that handler to the UI message queue and onPause pauses the queue, so onCreate must run
 * before onResume. Back, home and frame start cancel the screen. onContinue dispatches a camera
 * route and launches the resulting intent through resultLauncher, and that result is forwarded
 * only when the flow state allows it.
 */
package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as u860u1ad2u1acf
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.emrtd.MrtdDocumentTypeHelpUiFragment
import app.ui.ActivityDecorator
import app.ui.ActivityMessageHandler3
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AppConfig4
import app.ui.CameraActivityRouter
import app.ui.ChoreographerBridge
import app.ui.EventContextFactory
import app.ui.LayoutIds9
import app.ui.Operation
import app.ui.PermissionSource
import app.ui.StringIndexMap as RouteResult
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.Seeds
import app.ui.StringCipher
import app.ui.StringDecoder4
import app.ui.StringDecoderB
import app.ui.MrtdFlowState
import java.lang.reflect.InvocationTargetException

class MrtdDocumentTypeHelpActivity : BankIDActivity(), ChoreographerBridge {
    @JvmField
    val viewModel = lazy {
        presenterOf(this)
    }
    lateinit var handler: Handler

    @JvmField
    val resultLauncher =
        registerForActivityResult(u860u1ad2u1acf()) { result: ActivityResult ->
            handleResult(this, result)
        }

    companion object {
        fun presenterOf(activity: MrtdDocumentTypeHelpActivity): AppConfig4 {
            val viewModelProvider = _u1ac9u1ad5u1acb(activity)
            return viewModelProvider.get(AppConfig4::class.java)
        }

        fun handleResult(activity: MrtdDocumentTypeHelpActivity, result: ActivityResult) {
            val session = activity.mrtdFlow.getCurrentState()
            // The result is only passed on when no session is left uncompleted
            if (session is MrtdFlowState && !session.isFinal()) {
                return
            }
            // The child's result code and data reach this activity's caller unchanged, and then
            // the activity closes.
            activity.setResult(result.resultCode, result.data)
            activity.finish()
        }
    }

    private val presenter : AppConfig4
        get() = viewModel.value

    private val fragment: MrtdDocumentTypeHelpUiFragment?
        get() {
            val fragments = fragmentHost()
            val firstSeed = Seeds.value()
            val secondSeed = Seeds.value()
            val found = fragments.findFragmentByTag(
                StringDecoder4.decode(
                    "",
                    ((firstSeed or 0xffffe6e6.toInt()) and (firstSeed.inv() or (-6426).inv())).toShort(),
                    (((-7525).inv() and secondSeed) or (secondSeed.inv() and 0x1d64.inv())).toShort()
                )
            )
            return found as? MrtdDocumentTypeHelpUiFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds9.activity_mrtd_document_type_help)
        val helpFragment = fragment
        // If no tagged fragment exists yet, the choreographer update is skipped.
        helpFragment?.invokeChoreographerUpdate(this)
        val callback = ActivityMessageHandler3(this)
        // handler must be assigned here: onResume reads this lateinit field and would throw
        // UninitializedPropertyAccessException if it were unset.
        handler = Handler(reflectLooper(), callback)
        title = presenter.objVal
        ActivityDecorator.ensureRenderer(this)
        ActivityDecorator.decorate(this)
    }

    // Resolves the looper for the message handler through reflection
    private fun reflectLooper(): Looper {
        val classSeed = SeedGenerator.value()
        val looperClass = Class.forName(
            StringDecoderB.decode(
                "",
                ((classSeed or 0xffff941f.toInt()) and (classSeed.inv() or (-27617).inv())).toShort()
            )
        )
        val methodSeed = SeedSource.value()
        return looperClass
            .getDeclaredMethod(
                StringCipher.decode(
                    "",
                    (((-14327).inv() and methodSeed) or (methodSeed.inv() and 0x37f6.inv())).toShort(),
                    (SeedSource.value() xor 0xffffb2f2.toInt()).toShort()
                )
            )
            .apply { isAccessible = true }
            .run {
                try {
                    // The method is invoked with a null receiver, so it must be static, and its
                    // return value is cast to Looper.
                    invoke(null) as Looper
                } catch (e: InvocationTargetException) {
                    // Rethrows the exception raised inside the target method instead of the
                    // reflective wrapper.
                    throw e.cause!!
                }
            }
    }

    override fun onFrameStart() {
        // A frame-start callback closes the screen the same way as going back or home.
        onFinish()
    }

    override fun onRefresh() {
    }

    override fun handlesBackNavigation(): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onFinish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        // The queue is paused before super.onPause, mirroring onResume, where the handler is
        // attached only after super.onResume.
        uiMessageQueue().pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val queue = uiMessageQueue()
        queue.attach(this, handler)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the camera screen logs the help event again.
        Analytics.trackWithContext(
            AnalyticsEvent.DOCUMENT_TYPE_HELP,
            mrtdFlow.ocrScanEvent,
            EventContextFactory.fragmentEventContext(mrtdFlow)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The configuration change is handled in place. The tagged fragment is removed
        // synchronously and pending transactions are flushed before the layout is inflated again,
        // so the getter then finds the new layout's fragment.
        applyConfig(newConfig)
        val fragments = fragmentHost()
        val helpFragment = fragment
        if (helpFragment != null) {
            fragments.beginTransaction().remove(helpFragment).commitNow()
            fragments.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds9.activity_mrtd_document_type_help)
        ActivityDecorator.ensureRenderer(this)
        ActivityDecorator.decorate(this)
        val adjustedFragment = fragment
        adjustedFragment?.invokeChoreographerUpdate(this)
    }

    override fun onFinish() {
        // The cancelled result is set before finishing, so the caller sees RESULT_CANCELED
        // whenever the user leaves through this path.
        setResult(Activity.RESULT_CANCELED)
        finishWith(navigationMode())
    }

    override fun onContinue() {
        val eventType = Operation.DEFAULT
        val source = PermissionSource.HELP
        val payload = CameraActivityRouter(eventType, source = source)
        // Each value delivered to the observer, with this activity as lifecycle owner, launches
        // the camera intent once.
        activityRouter.dispatch(this, payload).observe(this) { result ->
            startRequest(payload, result)
        }
    }

    private fun startRequest(request: CameraActivityRouter, result: RouteResult) {
        // Launching through resultLauncher routes the camera screen's result back to handleResult.
        launchForResult(request.buildIntent(this, result), resultLauncher, navigationMode())
    }
}
