/*
 * Runs a selfie or face validation step: a DetectionViewModel is observed, and each state it emits
 * is checked for a FaceResultState. When one arrives, the activity posts analytics, opens a result
 * screen and passes it the result plus the session request's active flag. The result screen's
 * outcome then decides what happens next: finish with OK or cancelled, reset the view model, or
 * reopen capture through a reflective call. authState is read from the session in onCreate before
 * any state is handled, so analytics and screen choice depend on it.
 */
package com.weltatro.bus.activities.selfie

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.activities.stepup.face.FaceValidationResultActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.selfie.SelfieValidationUiFragment
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import app.ui.ActivityDecorator
import app.ui.ActivityHelper
import app.ui.Analytics
import app.ui.AnalyticsAction
import app.ui.AnalyticsEvent
import app.ui.AuthState
import app.ui.CharCodec
import app.ui.ClassNameDecoder
import app.ui.KeySeed
import app.ui.MaskSeed
import app.ui.MethodNameDecoder
import app.ui.SaltSeed
import app.ui.DetectionViewModel
import app.ui.FaceResultState
import app.ui.ShiftSeed
import app.ui.StringCursor
import app.ui.TagDecoder
import app.ui.TaskConstants
import java.lang.reflect.InvocationTargetException

class SelfieValidationActivity : BankIDActivity(), ActivityHelper {
    /**
     * ViewModelProvider(this) scopes the model to this activity's ViewModelStore, so the same
     * instance and its state survive configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(DetectionViewModel::class.java)
    }
    /**
     * Stays null until onCreate. It is sent with every analytics post and compared with
     * SELFIE_VALIDATION to choose the result screen.
     */
    @JvmField
    var authState: AuthState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.selfie_validation_activity)

        authState = AuthState.of(session)

        title = viewModel.title

        ActivityDecorator.attach(this)

        // The lifecycle-bound observer sends each emitted state to handleState, and it is
        // registered before start is called.
        viewModel.stateLive.observe(this) { state ->
            handleState(state)
        }

        viewModel.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation goes to onFinish, which does nothing here. Returning true consumes the
            // event, so the default up handling is skipped.
            android.R.id.home -> {
                onFinish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // START is posted on every onStart, so it is posted again when the activity returns to the
        // foreground.
        Analytics.post(AnalyticsEvent.START, authState)
    }

    override fun onFinish() {
        // No-op for this screen.
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        // The UI fragment is removed synchronously before the layout is set again, so the old
        // instance is gone before inflation.
        supportFragmentManager.also {
            getFragment()?.let { uiFragment ->
                it.beginTransaction().remove(uiFragment).commitNow()
                // commitNow does not run transactions that were already queued, so this flushes
                // them as well.
                it.executePendingTransactions()
            }
        }

        super.onConfigurationChanged(newConfig)

        setContentView(R.layout.selfie_validation_activity)
    }

    private fun getFragment(): SelfieValidationUiFragment? {
        val manager = supportFragmentManager
        val tagSeed = KeySeed.value()
        // The tag is decoded from two KeySeed-derived values, and the method returns null when no
        // fragment with that tag is of the expected type.
        val frag = manager.findFragmentByTag(
            TagDecoder.decode(
                "",
                ((tagSeed or 0x6515) and (tagSeed.inv() or 25877.inv())).toShort(),
                (KeySeed.value() xor 0x3d55).toShort()
            )
        )
        return if (frag is SelfieValidationUiFragment) {
            frag
        } else {
            null
        }
    }

    private fun handleFaceResult(state: TaskConstants) {
        // A result with no mapping, or a state that is not a FaceResultState, gives null, and
        // nothing is posted.
        val event = if (state is FaceResultState) {
            when (state.result) {
                FaceValidationResult.VALIDATED -> AnalyticsEvent.SUCCESS
                FaceValidationResult.NOT_VALIDATED -> AnalyticsEvent.FAILED
                FaceValidationResult.FAILED_RETRYABLE -> AnalyticsEvent.RETRY
                FaceValidationResult.ORDER_EXPIRED -> AnalyticsEvent.TIMEOUT
                // FaceValidationResult.CANCELLED -> AnalyticsEvent.CANCELLED: the result has no cancelled value (README)
                FaceValidationResult.ERROR -> AnalyticsEvent.ERROR
                else -> null
            }
        } else {
            null
        }
        if (event != null) {
            Analytics.post(event, authState)
        }
    }

    /**
     * The per-result event is posted before COMPLETED. Only a FaceResultState causes navigation;
     * other states pass through without effect.
     */
    private fun handleState(state: TaskConstants) {
        handleFaceResult(state)
        if (state is FaceResultState) {
            Analytics.post(AnalyticsEvent.COMPLETED, authState)
            val selfieState = AuthState.SELFIE_VALIDATION
            if (authState == selfieState) {
                Analytics.log(AnalyticsAction.SELFIE_VALIDATION_RESULT)
            }
            // The selfie flow opens SelfieValidationResultActivity. Any other authState, null
            // included, opens FaceValidationResultActivity.
            val intent = Intent(
                this,
                if (authState == selfieState) SelfieValidationResultActivity::class.java
                else FaceValidationResultActivity::class.java
            )
            val result = state.result

            // Extra key for the result, decoded from its encoded form.
            val resultSeed = ShiftSeed.value()
            val resultOffset = (((-32359).inv() and resultSeed) or (resultSeed.inv() and 0x7e66.inv())).toShort().toInt()
            val stepSeed = ShiftSeed.value()
            val resultStep = (((-15615).inv() and stepSeed) or (stepSeed.inv() and 0x3cfe.inv())).toShort().toInt()
            val resultKeyCodes = IntArray("".length)
            val resultCursor = StringCursor("")
            var resultIndex = 0
            while (resultCursor.hasNext()) {
                val encoded = resultCursor.next()
                val codec = CharCodec.of(encoded)
                val code = codec.toCode(encoded)
                // (mask and code) + (mask or code) equals mask + code; for example, mask 3 and
                // code 5 give 1 + 7 = 8.
                val mask = resultIndex * resultStep xor resultOffset
                resultKeyCodes[resultIndex] = codec.fromCode((mask and code) + (mask or code))
                // This increments the index: for 2 it gives 0 + 3 = 3, and for 3 it gives 1 + 3 =
                // 4. The final index is the key length used below.
                resultIndex = (resultIndex and 1) + (resultIndex or 1)
            }
            // The cast to Parcelable throws ClassCastException if the result does not implement
            // it.
            intent.putExtra(String(resultKeyCodes, 0, resultIndex), result as Parcelable)

            // The flag is false when there is no request or isActive is null.
            val active = session.request?.isActive ?: false

            // Extra key for the flag, decoded from its encoded form.
            val flagSeed = ShiftSeed.value()
            val flagOffset = ((flagSeed or 0xffffe567.toInt()) and (flagSeed.inv() or (-6809).inv())).toShort().toInt()
            val flagShiftSeed = ShiftSeed.value()
            val flagShift = ((flagShiftSeed or 0xffffbb24.toInt()) and (flagShiftSeed.inv() or (-17628).inv())).toShort().toInt()
            val flagKeyCodes = IntArray("".length)
            val flagCursor = StringCursor("")
            var flagIndex = 0
            while (flagCursor.hasNext()) {
                val encoded = flagCursor.next()
                val codec = CharCodec.of(encoded)
                flagKeyCodes[flagIndex] = codec.fromCode(codec.toCode(encoded) - (flagOffset + flagIndex) - flagShift)
                // Adds 1 bitwise. For flagIndex 3: 3 xor 1 = 2 with carry 2, then 0 with carry 4,
                // then 4 with carry 0.
                var carry = 1
                while (carry != 0) {
                    val partial = flagIndex xor carry
                    carry = (flagIndex and carry) shl 1
                    flagIndex = partial
                }
            }
            intent.putExtra(String(flagKeyCodes, 0, flagIndex), active)

            // The launched screen's result comes back to activityLauncher.
            activityLauncher.launch(intent)
            // Zero resources turn off the transition animation.
            overridePendingTransition(0, 0)
        }
    }

    @JvmField
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            RESULT_OK -> {
                // Forwards the result screen's data unchanged to this activity's caller.
                setResult(RESULT_OK, it.data)
                finish()
            }
            RESULT_CANCELED, 12 -> {
                // For cancel or code 12, the session request is cleared and the code is passed
                // back without data.
                session.request = null
                setResult(it.resultCode)
                finish()
            }
            2 -> {
                // Code 2 keeps this activity open and resets detection, and code 1 reopens
                // capture. Any other code leaves the activity as it is.
                viewModel.resetState()
            }
            1 -> {
                restartCamera()
            }
        }
    }

    private fun restartCamera() {
        val intent = Intent(this, SelfieCaptureActivity::class.java)
        // FLAG_ACTIVITY_FORWARD_RESULT makes the capture activity reply to this activity's caller,
        // which lets this activity finish right away.
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT

        // The call that receives the intent is resolved reflectively from encoded class, parameter and method names.
        val classSeed = KeySeed.value()
        val targetClass = Class.forName(
            ClassNameDecoder.decode("", ((13254.inv() and classSeed) or (classSeed.inv() and 0x33c6)).toShort())
        )
        val offset = (MaskSeed.value() xor 0xffffe341.toInt()).toShort().toInt()
        val maskSeed = MaskSeed.value()
        val shift = ((maskSeed or 0xffffa1ea.toInt()) and (maskSeed.inv() or (-24086).inv())).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val encoded = cursor.next()
            val codec = CharCodec.of(encoded)
            // The carry loop adds the character code to offset + index without using +, and shift
            // is added to the sum afterwards.
            var carry = codec.toCode(encoded)
            var sum = (offset and index) + (offset or index)
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            codes[index] = codec.fromCode(sum + shift)
            index = (index and 1) + (index or 1)
        }
        // The decoded string names the class of the single parameter the reflected method takes.
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(codes, 0, index)))
        val methodSeed = SaltSeed.value()
        val method = targetClass.getMethod(
            MethodNameDecoder.decode(
                "",
                ((methodSeed or 0xffff98e9.toInt()) and (methodSeed.inv() or (-26391).inv())).toShort()
            ),
            *parameterTypes
        )
        try {
            method.isAccessible = true
            method.invoke(this, intent)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Finishes without animation once the capture screen has been launched.
        overridePendingTransition(0, 0)
        finish()
    }
}
