package com.weltatro.bus.activities.stepup.face

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import app.ui.ActivityEntryPoint
import app.ui.ActivityHandler
import app.ui.AnalyticsEvent
import app.ui.CharCodec
import app.ui.CodePointReader
import app.ui.DrawerActivityHelpers
import app.ui.EventTracker
import app.ui.FaceIntroductionViewModel
import app.ui.KeySource
import app.ui.LayoutIds
import app.ui.MessageHandlerCallback
import app.ui.Seeds
import app.ui.StartActivityContract
import app.ui.StringDecoder
import app.ui.StringKeys
import app.ui.SymbolDecoder
import app.ui.ViewModelLoader
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.stepup.face.FaceIntroductionUiFragment
import java.lang.reflect.InvocationTargetException

@ActivityEntryPoint
class FaceIntroductionActivity : BankIDActivity(), MessageHandlerCallback {
    private val viewModel: FaceIntroductionViewModel by lazy {
        ViewModelLoader(this).load(FaceIntroductionViewModel::class.java)
    }

    lateinit var uimsgHandler: Handler

    val mResultLauncher =
        registerForActivityResult(StartActivityContract()) { result ->
            setResult(result.resultCode)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.FACE_INTRODUCTION)
        findFragment()?.setListener(this)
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
        uimsgHandler = Handler(looper, ActivityHandler(this))
        DrawerActivityHelpers.setNavigationDrawer(this)
        DrawerActivityHelpers.resetNavigationDrawer(this)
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

    public override fun onPause() {
        uiMessageQueue().detach()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        uiMessageQueue().attach(this, uimsgHandler)
    }

    public override fun onStart() {
        super.onStart()
        if (!isActive) {
            EventTracker.track(AnalyticsEvent.ACTIVITY_START)
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        applyConfiguration(config)

        val fragment = findFragment()
        if (fragment != null) {
            val fragmentManager = fragmentHost()
            fragmentManager.beginTransaction().remove(fragment).commit()
            fragmentManager.executePendingTransactions()
        }
        super.onConfigurationChanged(config)
        setContentView(LayoutIds.FACE_INTRODUCTION)
        DrawerActivityHelpers.setNavigationDrawer(this)
        DrawerActivityHelpers.resetNavigationDrawer(this)

        findFragment()?.setListener(this)
    }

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
        launchActivity(FaceTermsActivity::class.java, mResultLauncher, flowContext())
    }

    override fun onSecondaryAction() {
        // Nothing to do on this screen
    }

    override fun isCancelable(): Boolean = true

    override fun onFinish() {
        host.setIntroductionState(null)
        setResult(RESULT_CANCELED)
        startActivityFinish(flowContext())
    }

    override fun onCancel() {
        onFinish()
    }

    companion object {
        @JvmField
        val TAG: String

        const val SCREEN_ID = 8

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
