/*
 * Shows the screen for a missing permission, decides from the permission state whether to re-ask
 * or hand off to another screen, and closes with a cancelled result if the user backs out.
 * onCreate binds the UI fragment and builds a main-looper Handler that onResume attaches to the
 * shared UiMessageQueue and onPause detaches. navigateBack picks a path: request again through
 * NavigationRouter, or launch an Intent via permissionLauncher. Both paths end in navigateToTarget
 * on success. Messages from the queue are stored on the view model before moving to
 * ActivationActivity.
 */
package com.weltatro.bus.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.result.ActivityResult
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.NoCameraPermissionUiFragment
import com.weltatro.cava.UiMessageQueue
import vh.ActivationPresenter
import vh.ActivityForResultContract
import vh.BankIdSession
import vh.CharCodec
import app.ui.CodePointIterator
import vh.ErrorReporter
import vh.ErrorReporterProvider
import vh.FragmentUtils
import vh.KeepClass
import vh.LazyFactory
import vh.LazyValue
import vh.MrtdKeys
import vh.NavigationMode
import vh.NavigationRequest
import vh.NavigationResult
import vh.NavigationRouter
import vh.NoCameraPermissionViewModel
import vh.ScreenCallbacks
import app.ui.SeedBank
import app.ui.SeedSource
import app.ui.SeedStore
import app.ui.SeedTable
import vh.StateWrapper
import app.ui.StringDecoder
import app.ui.TextDecoder
import vh.ViewState

@KeepClass
class NoCameraPermissionActivity : BankIDActivity(), ScreenCallbacks,
    NoCameraPermissionViewModel {

    lateinit var uiFragment: NoCameraPermissionUiFragment
    /**
     * Created in onCreate, so onResume may use it only after onCreate has run, which the activity
     * lifecycle ensures.
     */
    lateinit var handler: Handler
    /**
     * The reporter is built on the first call to errorReporter(), which happens in onCreate.
     */
    val errorReporterHolder: LazyValue<ErrorReporter> =
        LazyFactory.create(ErrorReporterProvider(this))
    /**
     * Runs after the Intent from proceed() returns. It checks the permission again rather than
     * trusting the ActivityResult, which is ignored.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityForResultContract()) { _: ActivityResult ->
            // Decode the obfuscated string argument.
            val key = (SeedTable.value() xor 11008).toShort()
            val encoded = ""
            val codePoints = IntArray(encoded.length)
            val iterator = CodePointIterator(encoded)
            var index = 0
            while (iterator.hasMore()) {
                val codePoint = iterator.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val value = codec.toValue(codePoint)
                // Each value is shifted by the key XOR its position; for example, with key 5 at
                // index 2 the shift is 7. The array is sized in UTF-16 units, so the code-point
                // count in index never exceeds it.
                codePoints[index] = codec.fromValue((key.toInt() xor index) + value)
                index++
            }
            // A denial cancels the screen through onBackPressed, while a grant continues to the
            // state's target class.
            when (checkSelfPermission(String(codePoints, 0, index))) {
                PackageManager.PERMISSION_DENIED -> onBackPressed()
                PackageManager.PERMISSION_GRANTED -> navigateToTarget()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the reporter with whether a rationale should be shown before the UI is built.
        errorReporter().setError(isRationaleNeeded())
        setContentView(R.layout.no_camera_permission_activity)
        uiFragment = fragmentController().findFragment(R.id.no_camera_permission_fragment)
            as NoCameraPermissionUiFragment
        uiFragment.bind(this)

        val callback = ActivationPresenter(this, this)
        // The presenter receives main-thread messages once onResume attaches this handler.
        handler = Handler(Looper.getMainLooper(), callback)
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.state() == ViewState.VISIBLE) {
            FragmentUtils.walkViewHierarchyAndLog(MrtdKeys.KEY, StateWrapper.wrap(viewModel))
        }
    }

    override fun onResume() {
        super.onResume()
        UiMessageQueue.getInstance().attach(this, handler)
    }

    override fun onPause() {
        // Pausing comes before super.onPause so no queued message is delivered while the activity
        // is going to the background.
        UiMessageQueue.getInstance().pause()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        updateConfiguration(newConfig)
        val controller = fragmentController()
        // The old fragment is removed and the removal flushed before the layout is set again, so
        // the lookup below runs against the re-inflated layout.
        controller.startTransaction().remove(uiFragment).commit()
        controller.flushTransactions()

        super.onConfigurationChanged(newConfig)
        setContentView(R.layout.no_camera_permission_activity)

        uiFragment = controller.findFragment(R.id.no_camera_permission_fragment)
            as NoCameraPermissionUiFragment
        uiFragment.bind(this)
    }

    override fun navigateBack() {
        // A null state means nothing to continue to, so the screen simply cancels.
        val state = viewModel.state()
        if (state != null) {
            if (isRationaleNeeded()) {
                requestPermission(state)
            } else {
                proceed()
            }
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Both view-model fields are cleared so a later screen does not reuse this session's state
        // or result.
        viewModel.reset(null)
        viewModel.resetResult(null)
        setResult(RESULT_CANCELED)
        finishWith(screenTransition())
    }

    override fun handleMessage(message: Message) {
        viewModel.message = BankIdSession(message)
        navigateTo(ActivationActivity::class.java)
    }

    private fun errorReporter(): ErrorReporter = errorReporterHolder.value

    private fun isRationaleNeeded(): Boolean {
        // Decode the obfuscated string argument.
        val key = (SeedTable.value() xor 1828).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val iterator = CodePointIterator(encoded)
        var index = 0
        while (iterator.hasMore()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Unlike the launcher, the shift here is additive: key plus index, so key 5 at index 2
            // adds 7.
            codePoints[index] = codec.fromValue(key + index + value)
            index++
        }
        return shouldShowRequestPermissionRationale(String(codePoints, 0, index))
    }

    private fun navigateToTarget() {
        val state = viewModel.state()
        if (state != null) {
            // When the state has no target class, the screen stays open.
            val target = state.targetClass()
            if (target != null) {
                navigateTo(target)
            }
        }
    }

    private fun requestPermission(state: ViewState) {
        val mode = NavigationMode.SET_ERROR_AND_FINISH
        val request = NavigationRequest(state, mode = mode)
        val router = NavigationRouter.route(this, request)
        // The result is checked against the same request that started the navigation.
        router.navigate(this) { result -> onPermissionCheck(request, result) }
    }

    private fun onPermissionCheck(request: NavigationRequest, result: NavigationResult) {
        when (request.isValid(result)) {
            true -> navigateToTarget()
            else -> errorReporter().setError(isRationaleNeeded())
        }
    }

    private fun proceed() {
        val intent = Intent()
        intent.action = TextDecoder.decode("", (SeedSource.value() xor -27121).toShort())
        // Decode the obfuscated scheme argument.
        val schemeKey = (SeedStore.value() xor -3961).toShort()
        val schemeMask = (SeedStore.value() xor -25156).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val iterator = CodePointIterator(encoded)
        var index = 0
        while (iterator.hasMore()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Each value has the key plus its position removed, then the mask added; for example,
            // value 20 at index 1 with key 3 and mask 10 gives 26.
            val shifted = codec.toValue(codePoint) - (schemeKey + index)
            codePoints[index] = codec.fromValue(shifted + schemeMask)
            index++
        }
        // The third argument is the Uri fragment, left null.
        intent.data = Uri.fromParts(
            String(codePoints, 0, index),
            StringDecoder.decode("", (SeedBank.value() xor 0x2f15).toShort()), null
        )
        try {
            launchForResult(intent, permissionLauncher, screenTransition())
        } catch (exception: ActivityNotFoundException) {
            exception.toString()
            onBackPressed()
        }
    }
}
