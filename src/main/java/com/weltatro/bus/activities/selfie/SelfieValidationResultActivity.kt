/*
 * Shows the outcome of a face validation step and turns the user's choice into an activity result
 * for the caller. onCreate copies the validation result and a retryable-error flag from the
 * starting intent into a shared view model. Two terminal outcomes are sent to their own screens.
 * Otherwise it collects the view model's step flow, builds a message handler and binds the UI
 * fragment. Fragment buttons reach dispatch, steps reach moveToStep, and handler messages reach
 * onMessage while the message queue is attached between onResume and onPause.
 */
package com.weltatro.bus.activities.selfie

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltatro.bus.R
import com.weltatro.bus.activities.activation.SecurityCodeActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.selfie.SelfieValidationResultUiFragment
import com.weltatro.cava.steps.Step
import com.weltatro.cava.steps.stepup.face.FaceValidationResult
import app.ui.ActivityDecorator
import app.ui.ActivityHelper
import app.ui.Analytics
import app.ui.AuthState
import app.ui.BankIdHandler
import app.ui.BaseSeed
import app.ui.CharCodec
import app.ui.CodePointIterator
import app.ui.Event
import app.ui.FaceValidationViewModel
import app.ui.KeySeed
import app.ui.KeyTable
import app.ui.LoggerEvent
import app.ui.MaskSeed
import app.ui.MessageWrapper
import app.ui.NameDecoder
import app.ui.NonceSeed
import app.ui.OffsetSeed
import app.ui.PadSeed
import app.ui.ParcelableCompat
import app.ui.RetryableStep
import app.ui.SaltSeed
import app.ui.ShiftSeed
import app.ui.StepCallbacks
import app.ui.StringDecoder
import app.ui.TextDecoder
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException

/**
 * Open so that a subclass can supply a different view model type through viewModelClass.
 */
internal open class SelfieValidationResultActivity : BankIDActivity(), StepCallbacks, ActivityHelper {

    companion object {
        /**
         * Each key is built once, when the class loads, from a seed value XORed with a fixed
         * constant.
         */
        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode(
            "",
            (KeySeed.value() xor 0xffff89d1.toInt()).toShort(),
            (KeySeed.value() xor 0xffffe2f9.toInt()).toShort()
        )

        @JvmField
        val ARGUMENT_KEY: String = run {
            // Each code point is lowered by the shift plus its position, so the offset grows by
            // one per character; with shift s, the character at index 2 is lowered by s + 2.
            val seed = SaltSeed.value()
            val shift = (seed xor 0x1f86).toShort()
            // The array is sized by the input's char count, which is never below its code point
            // count, and String(codes, 0, index) keeps only the filled slots.
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                codes[index] = codec.fromInt(codec.toInt(codePoint) - (shift + index))
                index++
            }
            String(codes, 0, index)
        }

        @JvmField
        val STATE_KEY: String = run {
            // Each code point gets mask XOR index added, so the offset does not simply grow; index
            // 1 adds mask + 1 for an even mask and mask - 1 for an odd one.
            val mask = (MaskSeed.value() xor 0xffffa3fc.toInt()).toShort()
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                codes[index] = codec.fromInt((mask.toInt() xor index) + codec.toInt(codePoint))
                index++
            }
            String(codes, 0, index)
        }
    }

    /**
     * Stays null when onCreate takes a terminal branch, and onResume then attaches a null handler.
     */
    private var handler: Handler? = null
    private var handlerCallback: BankIdHandler? = null
    /**
     * Lazy, so ViewModelProvider is queried only on first use, after the activity exists, and any
     * override of viewModelClass is in effect by then.
     */
    private val viewModel by lazy(::modelFrom)
    /**
     * Holds only a RetryableStep set by moveToStep, and onMessage clears it.
     */
    private var currentStep: Step? = null
    private var authState: AuthState? = null

    private fun modelFrom(): FaceValidationViewModel =
        ViewModelProvider(this).get(viewModelClass())

    open fun viewModelClass(): Class<out FaceValidationViewModel> =
        FaceValidationViewModel::class.java

    /**
     * Looked up by tag on every access instead of being cached, so after onConfigurationChanged
     * rebuilds the layout it returns the new fragment instance.
     */
    private val fragment: SelfieValidationResultUiFragment?
        get() {
            val fragmentManager = supportFragmentManager
            // Decode the fragment tag
            val seed = BaseSeed.value()
            val shift = (seed xor 0x576f).toShort()
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                // The per-character offset also XORs in a KeyTable entry, cycled by index modulo
                // the table size.
                codes[index] = codec.fromInt(
                    codec.toInt(codePoint) - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (shift + index))
                )
                index++
            }
            return fragmentManager.findFragmentByTag(String(codes, 0, index)) as? SelfieValidationResultUiFragment
        }

    /**
     * Called for every step the view model emits: a RetryableStep is kept for onMessage, null ends
     * the flow with success, and any other step cancels.
     */
    private fun moveToStep(step: Step?) {
        when(step) {
            is RetryableStep -> {
                // Reset comes before the step is stored, so the view model holds no state left
                // over from the previous attempt.
                viewModel.reset()
                currentStep = step
            }
            null -> {
                val resultIntent = Intent()
                // On success the caller receives the session's AuthState as an extra under a key
                // derived below.
                val state = AuthState.of(session)
                // Decode the result extra key
                val first = (ShiftSeed.value() xor 0xffff92fe.toInt()).toShort()
                val second = (ShiftSeed.value() xor 0xffff8a8d.toInt()).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    // This adds first minus second plus the index to each code point.
                    codes[index] = codec.fromInt(first + index + codec.toInt(codePoint) - second)
                    index++
                }
                resultIntent.putExtra(String(codes, 0, index), state)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            else -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Finishes through ActivityDecorator for failure outcomes. For the security-code and retryable
     * failures it finishes only when the retryable-error flag is true, the same rule onFinish
     * uses.
     */
    private fun applyResultState() {
        when (viewModel.validationResult.value) {
            FaceValidationResult.FAILED_WITH_SECURITY_CODE,
            FaceValidationResult.FAILED_RETRYABLE ->
                if (viewModel.hasRetryableError.value == true) ActivityDecorator.finish(this)
            FaceValidationResult.FAILED_WITHOUT_SECURITY_CODE -> ActivityDecorator.finish(this)
            else -> {  }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = viewModel
        val startIntent = intent
        val firstSeed = BaseSeed.value()
        val secondSeed = BaseSeed.value()
        val resultKey = TextDecoder.decodePair(
            "",
            (firstSeed xor 0x4cf3).toShort(),
            (secondSeed xor 0x4b37).toShort()
        )
        // API 33 and later use the typed extra lookup. A BadParcelableException is swallowed, so
        // an unreadable extra leaves the value null.
        var parcelable: Parcelable? = null
        try {
            parcelable = if (Build.VERSION.SDK_INT >= 33) {
                ParcelableCompat.getParcelableExtra(startIntent, resultKey, FaceValidationResult::class.java) as Parcelable?
            } else {
                startIntent.getParcelableExtra<Parcelable>(resultKey)
            }
        } catch (e: BadParcelableException) {
        }
        // The nullable cast lets a missing or unreadable extra reach the view model as null.
        model.updateValidationResult(parcelable as FaceValidationResult?)
        viewModel.setRetryableError(
            intent.getBooleanExtra(KeyTable.decode("", (OffsetSeed.value() xor 0x6d87).toShort()), false)
        )

        // The two outcomes below leave this screen at once, so no layout, handler or step
        // collection is set up for them.
        when (viewModel.validationResult.value) {
            FaceValidationResult.TOO_MANY_ATTEMPTS ->
                navigateTo(SelfieTooManyAttemptsActivity::class.java)
            FaceValidationResult.ORDER_EXPIRED ->
                navigateTo(SelfieOrderExpiredActivity::class.java)
            else -> {
                // Collection is tied to lifecycleScope and stops when the activity is destroyed.
                // Every emitted value, null included, goes to moveToStep.
                lifecycleScope.launch {
                    viewModel.step.collect { moveToStep(it) }
                }

                handlerCallback = BankIdHandler(this, this)
                // The looper is obtained reflectively
                handler = Handler(
                    Class.forName(NameDecoder.decode("", (PadSeed.value() xor 0xffffeea8.toInt()).toShort())).let {
                        // The method takes no arguments and is invoked with a null receiver, so it
                        // is static. Its InvocationTargetException is unwrapped so the original
                        // cause propagates.
                        it.getDeclaredMethod(
                            TextDecoder.decodeSingle("", (NonceSeed.value() xor 0xffffc122.toInt()).toShort())
                        )
                    }.let {
                        val looper = try {
                            it.isAccessible = true
                            it(null)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        looper as Looper
                    },
                    handlerCallback
                )

                setContentView(R.layout.activity_selfie_validation_result)

                // Kept for the analytics calls in dispatch.
                authState = AuthState.of(session)

                // Binding comes after setContentView because the fragment exists only once the
                // layout has been inflated.
                fragment?.bind(this)

                setTitle(viewModel.title)

                ActivityDecorator.apply(this)

                applyResultState()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation goes through onFinish, so it exits only for failure outcomes; in every
        // other case the click is consumed and nothing happens.
        if (item.itemId == android.R.id.home) {
            onFinish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and reattaching in onResume means handler messages are delivered only while
        // the screen is in the foreground.
        messageQueue().pause()
    }

    override fun onResume() {
        super.onResume()
        messageQueue().attach(this, handler)
    }

    override fun onFinish() {
        // Follows the same conditions as applyResultState but exits through dispatch, which logs
        // analytics and returns result code 1.
        when (viewModel.validationResult.value) {
            FaceValidationResult.FAILED_WITH_SECURITY_CODE,
            FaceValidationResult.FAILED_RETRYABLE ->
                if (viewModel.hasRetryableError.value == true) dispatch(Event.EXIT_CLICKED)
            FaceValidationResult.FAILED_WITHOUT_SECURITY_CODE -> dispatch(Event.EXIT_CLICKED)
            else -> {  }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)

        // Remove the current fragment before the new configuration is applied
        fragment.takeIf { it != null}?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
            supportFragmentManager.executePendingTransactions()
        }

        super.onConfigurationChanged(newConfig)

        setContentView(R.layout.activity_selfie_validation_result)
        fragment?.bind(this)

    }

    override fun onMessage(msg: Message) {
        // Acts only while a retryable step is pending. Clearing currentStep makes later messages a
        // no-op until moveToStep stores a new step.
        if(currentStep is RetryableStep) {
            session.post(MessageWrapper(msg))
            currentStep?.release()
            currentStep = null
            navigateTo(SecurityCodeActivity::class.java)
        }
    }

    /**
     * Each exit returns a distinct result code (RESULT_CANCELED, 1 or 2), so the caller can tell
     * continue, exit and unrecoverable exit apart. overridePendingTransition(0, 0) turns off the
     * closing animation.
     */
    override fun dispatch(event: Event) {
        when (event) {
            Event.HELP_CLICKED -> {
                Analytics.log(LoggerEvent.SELFIE_VALIDATION_RESULT_HELP_BUTTON_CLICKED, authState)
                launcher.launch(Intent(this, SelfieValidationHelpActivity::class.java))
            }
            is Event.RETRY_CLICKED -> {
                Analytics.log(LoggerEvent.SELFIE_VALIDATION_RESULT_PRIMARY_BUTTON_CLICKED, authState)
                // Retry leads the view model to emit new steps, which come back through
                // moveToStep.
                viewModel.retry()
            }
            Event.CONTINUE_CLICKED -> {
                Analytics.log(LoggerEvent.SELFIE_VALIDATION_RESULT_PRIMARY_BUTTON_CLICKED, authState)
                setResult(Activity.RESULT_CANCELED)
                finish()
                overridePendingTransition(0, 0)
            }
            Event.EXIT_CLICKED -> {
                Analytics.log(LoggerEvent.SELFIE_VALIDATION_RESULT_EXIT_BUTTON_CLICKED, authState)
                setResult(1)
                finish()
                overridePendingTransition(0, 0)
            }
            Event.UNRECOVERABLE_ERROR_EXIT -> {
                Analytics.log(LoggerEvent.SELFIE_VALIDATION_RESULT_EXIT_BUTTON_CLICKED, authState)
                setResult(2)
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    private fun onActivityResult(it: ActivityResult) {
        // A non-OK result from the help screen is passed on to this activity's caller and closes
        // this screen. RESULT_OK leaves it open.
        if (it.resultCode != Activity.RESULT_OK) {
            setResult(it.resultCode)
            finish()
            return
        }
    }

}
