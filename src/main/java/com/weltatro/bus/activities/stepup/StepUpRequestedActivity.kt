/*
 * Hosts the step-up request screen: it inflates its layout, makes itself the UI fragment's
 * presenter, and builds a Handler on a looper fetched by reflection. The UI message queue attaches
 * that handler while the activity is resumed and pauses while it is paused. It observes the
 * pending MRTD flow action to store the requested auth type in the view model. execute() later
 * routes on that stored type. Dialog 132 buttons are logged, and its negative button closes the
 * screen with result 4.
 */
package com.weltatro.bus.activities.stepup

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.weltatro.bus.activities.stepup.face.FaceOldConsentVersionActivity
import com.weltatro.bus.fragments.stepup.StepUpRequestedUiFragment
import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AuthType
import app.ui.CharCodec
import app.ui.ActivityHandler
import app.ui.Dispatcher10
import androidx.lifecycle.Observer
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.MaskSource
import app.ui.SaltSource
import app.ui.SeedSource
import app.ui.StepUpRequestedViewModel
import app.ui.StepViewModel2
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.StringDecoder
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.InvocationTargetException
import java.util.Objects

// @ActivityDecorator: app.ui.ActivityDecorator is the screens' inset helper, no annotation of that name exists
class StepUpRequestedActivity : StepUpNavigatingActivity(), Dispatcher10 {

    companion object {
        // Decoded at class load from the encoded literal
        @JvmField
        val KEY: String = run {
            // base and step each mix SeedSource.value() with a fixed constant, and with a rotating
            // KeyTable.KEYS entry they form the offset taken from each character code.
            val base = (SeedSource.value() xor -10363).toShort()
            val seed = SeedSource.value()
            val step = (seed xor -1428).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            // Position i subtracts KEYS[i % size] xor (i*step + base), so the table wraps. For
            // example, with four keys, position 5 reuses KEYS[1]. index also counts the codes
            // written and gives the String length.
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.of(c)
                val code = codec.codeOf(c)
                val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                codes[index] = codec.charOf(code - (key.toInt() xor (index * step + base)))
                index++
            }
            String(codes, 0, index)
        }

    }

    /**
     * The view model is resolved lazily on first use, and stepViewModel() returns this same
     * instance to the base class.
     */
    val viewModel: StepUpRequestedViewModel by lazy {
        ViewModelProvider(this).get(StepUpRequestedViewModel::class.java)
    }

    /**
     * It is assigned in onCreate before onResume attaches it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: Handler

    override fun stepViewModel(): StepViewModel2 = viewModel

    override fun onStart() {
        super.onStart()
        // Start analytics are skipped whenever isBusy2() returns true.
        if (!isBusy2()) {
            Analytics.log(AnalyticsEvent.START)
        }
    }

    override fun onResume() {
        super.onResume()
        uiMessageQueue().attach(this, handler)
    }

    override fun onPause() {
        // The queue is paused before the base pause, and onResume re-attaches the same handler
        // each time.
        uiMessageQueue().pause()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)

        // Removing the old fragment and running executePendingTransactions makes the removal
        // happen at once, so after setContentView fragment() finds the new instance to link as
        // presenter.
        val frag = fragment()
        if (frag != null) {
            val host = fragmentHost()
            host.beginTransaction().remove(frag).commit()
            host.executePendingTransactions()
        }

        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds.STEP_UP_REQUESTED)
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
        fragment()?.presenter = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.STEP_UP_REQUESTED)
        fragment()?.presenter = this
        setTitle(viewModel.text())

        // The looper for the message handler is obtained through a reflective static call
        val looperClass = Class.forName(
            StringCrypt.decode(
                "",
                (MaskSource.value() xor -20596).toShort(),
                (MaskSource.value() xor -246).toShort()
            )
        )
        // The name is decoded like KEY, but position i subtracts (nameBase + i) + nameKey and uses
        // no key table.
        val nameSeed = SeedSource.value()
        val nameBase = (nameSeed xor -2688).toShort()
        val nameKey = (SeedSource.value() xor -5349).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameIndex = 0
        while (nameCursor.hasNext()) {
            val c = nameCursor.next()
            val codec = CharCodec.of(c)
            nameCodes[nameIndex] = codec.charOf(codec.codeOf(c) - (nameBase + nameIndex) - nameKey)
            nameIndex++
        }
        val looperGetter = looperClass.getDeclaredMethod(String(nameCodes, 0, nameIndex))
        val looper: Any? = try {
            looperGetter.isAccessible = true
            // A null receiver is passed because the target method is static.
            looperGetter.invoke(null)
        } catch (e: InvocationTargetException) {
            // The target's own exception is rethrown instead of the reflection wrapper.
            throw e.cause!!
        }
        handler = Handler(looper as Looper, ActivityHandler(this))

        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
        // Each emitted auth type is stored in viewModel.stepKind for execute(), and nothing is
        // observed when there is no pending action.
        mrtdFlow.pendingAction?.observeState()?.observe(this, Observer { kind ->
            viewModel.stepKind = kind
        })
        // If the action is already ready at creation, navigation goes ahead without waiting for a
        // later state.
        if (mrtdFlow.pendingAction?.isReady() == true) {
            navigateNext()
        }
    }

    override fun onPositiveButtonClick(id: Int) {
        // For dialog 132, the positive button only logs and does not reach the base handler.
        if (id == 132) {
            Analytics.log(AnalyticsEvent.POSITIVE)
            return
        }
        super.onPositiveButtonClick(id)
    }

    override fun execute() {
        Objects.toString(viewModel.stepKind)
        // A null kind does nothing, ALTERNATIVE resets the state, and FACE and FACE_RECOGNITION
        // both open FaceOldConsentVersionActivity.
        when (viewModel.stepKind) {
            null -> {}
            AuthType.WEB_BASED -> navigateNext()
            AuthType.ALTERNATIVE -> resetState()
            AuthType.SMS_FALLBACK -> startLocal(StepUpSelectionActivity::class.java)
            AuthType.EID -> startLocal(StepUpMissingNFCActivity::class.java)
            AuthType.FACE -> startLocal(FaceOldConsentVersionActivity::class.java)
            AuthType.FACE_RECOGNITION -> startLocal(FaceOldConsentVersionActivity::class.java)
        }
    }

    override fun onFinish() {
        // Result code 4 is set before finish so that the calling activity receives it.
        setResult(4)
        finish()
    }

    override fun onNegativeButtonClick(id: Int) {
        if (id == 132) {
            Analytics.log(AnalyticsEvent.NEGATIVE)
            onFinish()
            return
        }
        super.onNegativeButtonClick(id)
    }

    /**
     * The fragment is looked up by its decoded tag on every call, and the result is null when it
     * is absent or of another type.
     */
    private fun fragment(): StepUpRequestedUiFragment? =
        fragmentHost().findFragmentByTag(
            StringDecoder.decode("", (SaltSource.value() xor -20805).toShort())
        ) as? StepUpRequestedUiFragment

    private fun startLocal(c: Class<out StepUpNavigatingActivity>) {
        navigateTo(Intent(this, c))
    }
}
