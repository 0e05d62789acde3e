/*
 * Runs a fingerprint-activation screen where a security code is typed on an on-screen keypad grid
 * instead of the soft keyboard. initViews binds the views from the host activity, and onReady then
 * builds the SignPresenter keypad adapter over buttonGrid, so initViews must come first. Key and
 * touch callbacks read those lateinit fields and must wait for both. Each key goes through
 * onKeyClicked, which checks model and controller, edits the code field and then calls
 * refreshKeypad to recompute which keypad buttons are enabled. updateTexts fills the title, hint
 * and info text from LocalizedText keys that are derived at run time.
 */
package com.weltatro.bus.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import com.weltatro.bus.activities.preferences.fingerprint.ActivateFingerprintActivity
import vh.ActivationEvent
import vh.ActivationListener
import vh.ActivityUtil
import vh.CharCodec
import app.ui.CodePointIterator
import vh.DimensionUtils
import app.ui.EditTextHelper as EditTextValidator
import vh.FeatureFlags
import app.ui.InputGestureSink as FingerprintController
import app.ui.PresenterCallback as FingerprintModel
import vh.ActivityMode
import vh.FocusPolicy
import app.ui.KeyMask
import app.ui.KeyOffset
import app.ui.KeySalt
import app.ui.KeySeed
import app.ui.KeyShift
import core.LocalizedText
import app.ui.Token as PinInput
import vh.SignPresenter
import app.ui.SingleKeyDecoder
import app.ui.StringDecoder
import app.ui.StringUnmasker

class ActivateFingerprintUiFragment : Fragment(), View.OnTouchListener, ActivationListener {

    /**
     * Holds the typed code. Its key listener is removed in initViews, so only the keypad callbacks
     * and setSecurityCode change its text.
     */
    lateinit var securityCodeEdit: EditText
    lateinit var buttonAdapter: SignPresenter
    lateinit var infoText: TextView
    lateinit var titleText: TextView
    lateinit var buttonGrid: AdapterView<ListAdapter>
    lateinit var hostActivity: ActivateFingerprintActivity

    companion object {}

    /**
     * Enables the delete key only when the field has text: an empty field disables it, and "12"
     * enables it.
     */
    private fun updateButtonState() {
        val len = securityCodeEdit.text.length
        if (len == 0) {
            buttonAdapter.setDeleteEnabled(false)
        } else {
            buttonAdapter.setDeleteEnabled(true)
        }
    }

    fun resetSecurityCode() {
        securityCodeEdit.setText("")
    }

    /**
     * Wraps the current text as it is, with no validation.
     */
    fun getSecurityCode(): PinInput {
        return PinInput(this.securityCodeEdit.text.toString())
    }

    /**
     * A null value leaves the field unchanged. The selection puts the caret after the last
     * character, for example at 4 for "1234".
     */
    fun setSecurityCode(value: PinInput?) {
        if (value != null) {
            securityCodeEdit.setText(value.text)
            securityCodeEdit.setSelection(value.text.length)
            refreshKeypad()
        }
    }

    lateinit var model: FingerprintModel

    lateinit var controller: FingerprintController

    /**
     * The action key follows EditTextValidator.isValid. Digit keys stay enabled while attemptCount
     * is below maxAttempts: with a limit of 3, a count of 2 keeps them on and a count of 3 turns
     * them off.
     */
    fun refreshKeypad() {
        if (EditTextValidator.isValid(securityCodeEdit)) {
            buttonAdapter.setActionEnabled(true)
        } else {
            buttonAdapter.setActionEnabled(false)
        }
        buttonAdapter.setDigitsEnabled(model.attemptCount() < model.maxAttempts())
        updateButtonState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to any other activity type.
        hostActivity = context as ActivateFingerprintActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activate_fingerprint_fragment, container, false)
    }

    /**
     * Always returns true, which consumes the touch so the EditText's default handling does not
     * run. Focus and the EditTextValidator touch handling are therefore applied here by hand.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id == R.id.SecurityCodeEditText) {
            EditTextValidator.onTouched(securityCodeEdit, event)
            securityCodeEdit.requestFocus()
            refreshKeypad()
        }
        return true
    }

    override fun onActivationEvent(statusEvent: ActivationEvent) {}

    fun onReady() {
        securityCodeEdit.requestFocus()

        // Active field 4 is the value onKeyClicked checks before it submits.
        buttonAdapter = SignPresenter(hostActivity, this, ActivationEvent.KEYPAD)
        buttonAdapter.setActiveField(4)
        buttonGrid.adapter = buttonAdapter
    }

    override fun onKeyClicked(statusEvent: ActivationEvent) {
        // While the model is locked, every key is ignored and the keypad is not refreshed.
        if (model.isLocked()) {
            return
        }

        val current = model.attemptCount()

        // Input keys append text only while under the attempt limit and when the controller
        // accepts the key.
        if (statusEvent.isInputKey()) {
            if (current < model.maxAttempts() && controller.canAppend(statusEvent)) {
                // Decodes the obfuscated text appended for each entered key
                val first = (KeyShift.value() xor 0x72f).toShort()
                val second = (KeyShift.value() xor 0x73be).toShort()
                val encoded = ""
                val decoded = IntArray(encoded.length)
                val iterator = CodePointIterator(encoded)
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.of(codePoint)
                    // Each code point is shifted down by first + index + second, so with index 1
                    // the subtraction is first + 1 + second. The array is sized in UTF-16 units,
                    // and only the first index entries become the string.
                    decoded[index] = codec.encode(codec.decode(codePoint) - (first + index) - second)
                    index++
                }
                securityCodeEdit.append(String(decoded, 0, index))
            }
        } else if (statusEvent.isActionKey()) {
            if (current > 0 && controller.canDelete(statusEvent)) {
                val text = securityCodeEdit.text
                // Removes the single character in the range [current - 1, current). The current >
                // 0 guard keeps the start from going negative.
                text.delete(current - 1, current)
            }
        } else if (statusEvent.isNextKey()) {
            val mode = buttonAdapter.getActiveField()
            if (mode == 4) {
                controller.submit()
            }
        }

        // Runs after every key that is not ignored, including input and action keys that were
        // refused, so the button states match the field.
        refreshKeypad()
    }

    override fun onKeyAction(statusEvent: ActivationEvent) {}

    fun updateTexts() {
        val title: String
        // On tablets only the activity title is set. Other devices also show titleText and take
        // the activity title from StringUnmasker.
        if (ActivityUtil.isTablet(hostActivity)) {
            // Decodes the obfuscated key of the title text
            val seed = (KeySeed.value() xor 0xffffb87a.toInt()).toShort()
            val encoded = ""
            val decoded = IntArray(encoded.length)
            val iterator = CodePointIterator(encoded)
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                // Adds 2 * seed + index to each code point, so index 3 gets 2 * seed + 3.
                decoded[index] = codec.encode(seed + seed + index + codec.decode(codePoint))
                index++
            }
            title = LocalizedText.get(String(decoded, 0, index))
        } else {
            // Decodes the obfuscated key of the title text
            val base = (KeySeed.value() xor 0xff1.inv()).toShort()
            val step = (KeySeed.value() xor 0x25e7.inv()).toShort()
            val encoded = ""
            val decoded = IntArray(encoded.length)
            val iterator = CodePointIterator(encoded)
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                // Subtracts base xor (index * step), so index 0 subtracts base itself.
                decoded[index] = codec.encode(codec.decode(codePoint) - (base.toInt() xor (index * step)))
                index++
            }
            titleText.text = LocalizedText.get(String(decoded, 0, index))
            titleText.visibility = View.VISIBLE
            title = StringUnmasker.unmask(
                "",
                (KeyMask.value() xor 0x1172).toShort(),
                (KeyMask.value() xor 0x783d).toShort()
            )
        }
        hostActivity.title = title

        securityCodeEdit.setHint(LocalizedText.get(SingleKeyDecoder.decode("", (KeySalt.value() xor 0x70a0).toShort())))

        infoText.text = LocalizedText.get(
            StringDecoder.decode(
                "",
                (KeyOffset.value() xor 0xffffe9d8.toInt()).toShort(),
                (KeyOffset.value() xor 0x6d75.inv()).toShort()
            )
        )
    }

    /**
     * Clearing the attempts before the refresh turns the digit keys back on.
     */
    override fun onKeypadReset() {
        model.resetAttempts()
        refreshKeypad()
    }

    fun initViews() {
        securityCodeEdit = hostActivity.findViewById(R.id.SecurityCodeEditText)
        securityCodeEdit.requestFocus()
        securityCodeEdit.setOnTouchListener(this)
        // A null key listener stops keyboard input from editing the field.
        securityCodeEdit.setKeyListener(null)

        val size = DimensionUtils.get(hostActivity, DimensionUtils.CODE_TEXT_SIZE)
        securityCodeEdit.setTextSize(size)

        infoText = hostActivity.findViewById(R.id.ActivateFingerprintInfoText)
        titleText = hostActivity.findViewById(R.id.ActivateFingerprintTitle)
        buttonGrid = hostActivity.findViewById(R.id.ButtonGrid)

        // Stops long presses from opening the text-selection actions on the code field.
        securityCodeEdit.isLongClickable = false

        // The service name is decoded at run time. The result is cast to InputMethodManager so the
        // soft keyboard can be hidden for the code field.
        val imm = hostActivity.getSystemService(
            StringDecoder.decode(
                "",
                (KeyMask.value() xor 0x77cd).toShort(),
                (KeyMask.value() xor 0x3e0f).toShort()
            )
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(securityCodeEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        if (resources.getBoolean(R.bool.left_adjust_title)) {
            FeatureFlags.applyTitleAlign(titleText, hostActivity)
        }

        // Sets the activity mode and then the keypad-only focus policy, after the views are bound.
        ActivityUtil.setMode(hostActivity, ActivityMode.DEFAULT)
        ActivityUtil.applyFocusPolicy(hostActivity, FocusPolicy.KEYPAD_ONLY)
    }
}
