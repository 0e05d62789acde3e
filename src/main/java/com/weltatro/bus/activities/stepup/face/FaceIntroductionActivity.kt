/*
 * Shows the introduction to face step-up and acts as the callback of its
 * FaceIntroductionUiFragment. Continuing opens FaceTermsActivity through mResultLauncher, and
 * whatever result code that screen returns becomes this activity's result before it finishes.
 * Home, cancel and finish all leave with RESULT_CANCELED. A Handler on a Looper fetched by
 * reflection is attached to the UI message queue in onResume and paused in onPause. On a
 * configuration change the fragment is removed, the layout is inflated again and the callback is
 * set once more.
 */
package com.weltatro.bus.activities.stepup.face

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.annotation.Keep as ActivityEntryPoint
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.ActivityHandler
import app.ui.AnalyticsEvent
import app.ui.CharCodec
import app.ui.CodePointReader
import app.ui.StringKeys as FaceIntroductionViewModel
import app.ui.KeySource
import app.ui.LayoutIds
import app.ui.IntroductionCallback as MessageHandlerCallback
import app.ui.Seeds
import app.ui.StringDecoder
import app.ui.StringKeys
import app.ui.SymbolDecoder
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.stepup.face.FaceIntroductionUiFragment
import java.lang.reflect.InvocationTargetException

@ActivityEntryPoint
class FaceIntroductionActivity : BankIDActivity(), MessageHandlerCallback {
    private val viewModel: FaceIntroductionViewModel by lazy {
        ViewModelProvider(this).get(FaceIntroductionViewModel::class.java)
    }

    lateinit var uimsgHandler: Handler

    /**
     * Registered as a property initialiser, which keeps it ahead of the STARTED state that
     * AndroidX requires for registration.
     */
    val mResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.FACE_INTRODUCTION)
        findFragment()?.callback = this
        title = viewModel.title

        // The looper is obtained through reflection
        val targetClass = Class.forName(StringDecoder.decode("", (KeySource.value() xor -27737).toShort()))
        val targetMethod = targetClass.getDeclaredMethod(SymbolDecoder.decode("", (StringKeys.value() xor -28562).toShort()))
        val looper = try {
            targetMethod.isAccessible = true
            targetMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        } as Looper
        // Messages are handed to ActivityHandler with this activity as its target.
        uimsgHandler = Handler(looper, ActivityHandler(this))
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button follows the same path as cancelling.
            android.R.id.home -> {
                onFinish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    public override fun onPause() {
        // The queue is paused before super.onPause and attached after super.onResume, so the
        // handler is attached only while the activity is resumed.
        uiMessageQueue().pause()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        uiMessageQueue().attach(this, uimsgHandler)
    }

    public override fun onStart() {
        super.onStart()
        // START is logged only when isBusy2() is false.
        if (!isBusy2()) {
            Analytics.log(AnalyticsEvent.START)
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        applyConfig(config)

        val fragment = findFragment()
        if (fragment != null) {
            val fragmentManager = fragmentHost()
            // executePendingTransactions removes the old fragment at once, so it is gone before
            // setContentView inflates again and findFragment picks up the new one.
            fragmentManager.beginTransaction().remove(fragment).commit()
            fragmentManager.executePendingTransactions()
        }
        super.onConfigurationChanged(config)
        setContentView(LayoutIds.FACE_INTRODUCTION)
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)

        findFragment()?.callback = this
    }

    /**
     * Each code point of the input is lowered by key plus its index; e.g. key 4 at index 3
     * subtracts 7.
     */
    private fun findFragment(): FaceIntroductionUiFragment? {
        val fragmentManager = fragmentHost()
        // Decodes the obfuscated fragment tag
        val key = (KeySource.value() xor -9882).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            val number = codec.toNumber(codePoint)
            codes[index] = codec.fromNumber(number - (key + index))
            index++
        }
        val fragment = fragmentManager.findFragmentByTag(String(codes, 0, index))
        return fragment as? FaceIntroductionUiFragment
    }

    override fun onContinue() {
        // The launcher's callback, not this method, sets the result and finishes.
        launchForResult(Intent(this, FaceTermsActivity::class.java), mResultLauncher, navigationMode())
    }

    override fun onCancelled() {
        // Nothing to do on this screen
    }

    /**
     * Always true, whatever the screen's state.
     */
    override fun isCancelled(): Boolean = true

    override fun onFinish() {
        // host.setIntroductionState(null): the flow's introduction state is named nowhere in the tree
        setResult(RESULT_CANCELED)
        finishWith(navigationMode())
    }

    override fun onCancel() {
        onFinish()
    }

    companion object {
        @JvmField
        val TAG: String

        const val SCREEN_ID = 8

        /**
         * Each code point is lowered by s plus its index and raised by s1; e.g. s 10, s1 4 at
         * index 2 gives a net change of minus 8.
         */
        init {
            // Decodes the obfuscated string constant
            val i = Seeds.value()
            val s = (i xor 9721).toShort().toInt()
            val i1 = Seeds.value()
            val s1 = (i1 xor 2220).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[index] = codec.fromNumber(codec.toNumber(codePoint) - (s + index) + s1)
                index++
            }
            TAG = String(codes, 0, index)
        }
    }
}
