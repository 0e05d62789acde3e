/*
 * A fragment that runs a three-field security-code change screen with its own on-screen keypad in
 * place of the system keyboard. setupViews binds the current, new and verify EditTexts from the
 * host activity and turns off their native key input. setupKeypad installs a SignPresenter as the
 * grid adapter, and keypad presses arrive through onKeyClick. That method appends a mask character
 * or deletes from the focused field, moves focus forward on "next", and submits from the verify
 * field. After each change, updateKeypad recomputes which keys are enabled from the focused field
 * and the shared SecurityCodeState, so setupViews and setupKeypad must run before any key or touch
 * handling.
 */
package com.weltatro.bus.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.weltatro.bus.R
import com.weltatro.bus.activities.preferences.SecurityCodePrefActivity

import vh.ActivationEvent
import vh.ActivationListener
import vh.ActivityUtil
import vh.CharCodec
import app.ui.CodePointReader
import vh.CodeValues
import vh.DimensionUtils
import vh.EditTextValidator
import vh.FocusTarget
import vh.FocusTarget2
import vh.HintSeed
import app.ui.InfoSeed
import vh.InputSeed
import vh.Keep
import app.ui.KeySeed
import app.ui.KeyTable
import app.ui.MaskSeed
import vh.SecurityCodeHelper
import vh.SecurityCodeState
import vh.SignPresenter
import app.ui.StringDecoder
import vh.StringDecoder2
import vh.StringKeyResolver

/**
 * Receives touches on the three code fields and keypad callbacks; state and helper are public
 * lateinit and must be assigned from outside before any key event or submit, or access throws.
 */
@Keep
class SecurityCodePrefUiFragment : Fragment(), View.OnTouchListener, ActivationListener {
    //region members

    private lateinit var activity: SecurityCodePrefActivity
    lateinit var state: SecurityCodeState
    private lateinit var buttonGrid: GridView
    private lateinit var securityCodeEditText: EditText
    private lateinit var newCodeEditText: EditText
    private lateinit var verifyCodeEditText: EditText
    private lateinit var securityCodeInfoText: TextView
    lateinit var helper: SecurityCodeHelper

    /**
     * Recomputed on every read from which field has focus, checked in the order current, new,
     * verify; none when no field has focus.
     */
    private val focusTarget: FocusTarget2
        get() = when {
            securityCodeEditText.hasFocus() -> FocusTarget2.securityCode
            newCodeEditText.hasFocus() -> FocusTarget2.newCode
            verifyCodeEditText.hasFocus() -> FocusTarget2.verifyCode
            else -> FocusTarget2.none
        }

    /**
     * Only the three field targets clear a field; none returns without change.
     */
    fun clearText(target: FocusTarget2) {
        val view: TextView = when (target) {
            FocusTarget2.newCode -> newCodeEditText
            FocusTarget2.verifyCode -> verifyCodeEditText
            FocusTarget2.securityCode -> securityCodeEditText
            else -> return
        }
        view.setText("")
    }

    /** Returns the code field that has focus, or null if none has. */
    private fun currentEditText(): EditText? {
        if (securityCodeEditText.hasFocus()) {
            return securityCodeEditText
        }
        if (newCodeEditText.hasFocus()) {
            return newCodeEditText
        }
        if (verifyCodeEditText.hasFocus()) {
            return verifyCodeEditText
        }
        return null
    }


    companion object {
    }

    private var keypadAdapter: SignPresenter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException for any other host, and all fields are later looked
        // up through this activity rather than the fragment's own view.
        activity = context as SecurityCodePrefActivity
    }

    override fun onCreateView(inFlater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inFlater.inflate(R.layout.security_code_pref_fragment, parent, false)
    }

    //endregion
    //region input and validation

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        (v as? EditText)?.let {
            // The touch is always reported consumed, so the EditText's default touch handling does
            // not run; focus is set here, and then the keypad is refreshed for the new field.
            EditTextValidator.handleTouch(it, event)
            it.requestFocus()
            updateKeypad()
        }
        return true // "consumed" touch event
    }

    /**
     * Mode 1 is used only while the verify field has focus. There, OK is enabled only when verify
     * matches the new code and both the new and current codes pass isValid; for example, matching
     * new and verify codes with an invalid current code leave OK disabled.
     */
    fun updateKeypad() {
        val length = state.getLength(focusTarget)
        val textView = currentEditText()

        val keyEnabled: Boolean
        val mode: Int
        if (textView == securityCodeEditText) {
            keyEnabled = EditTextValidator.isValid(securityCodeEditText)
            mode = 0
        } else if (textView == newCodeEditText) {
            keyEnabled = EditTextValidator.isValid(newCodeEditText)
            mode = 0
        } else if (textView == verifyCodeEditText) {
            keyEnabled = EditTextValidator.matches(newCodeEditText, verifyCodeEditText) &&
                    EditTextValidator.isValid(newCodeEditText) &&
                    EditTextValidator.isValid(securityCodeEditText)
            mode = 1
        } else {
            keyEnabled = false
            mode = 0
        }

        keypadAdapter?.let {
            if (textView != null) {
                it.setMode(mode)
                it.setOkEnabled(keyEnabled)
            }
            // Mode and OK keep their previous state when no field has focus, but the digit and
            // delete checks still run.
            it.setDigitsEnabled(length < 64)
            updateDeleteKey()
        }
    }

    private fun updateDeleteKey() {
        val text = currentEditText()
        if (text != null) {
            // Delete is enabled only for a non-empty focused field; with no focused field the
            // delete key keeps its last state.
            keypadAdapter?.setDeleteEnabled(text.text.length > 0)
        }
    }

    fun setupViews() {
        buttonGrid = activity.findViewById(R.id.ButtonGrid)

        securityCodeEditText = activity.findViewById(R.id.SecurityCodeEditText)
        securityCodeEditText.setOnTouchListener(this)
        securityCodeEditText.setOnClickListener(null)          // avoid settings attached keyboard
        securityCodeEditText.setKeyListener(null)              // no native keypad at all

        newCodeEditText = activity.findViewById(R.id.NewSecurityCodeEditText)
        newCodeEditText.setOnTouchListener(this)
        newCodeEditText.setOnClickListener(null)
        newCodeEditText.setKeyListener(null)

        verifyCodeEditText = activity.findViewById(R.id.VerifySecurityCodeEditText)
        verifyCodeEditText.setOnTouchListener(this)
        verifyCodeEditText.setOnClickListener(null)
        verifyCodeEditText.setKeyListener(null)
        securityCodeInfoText = activity.findViewById(R.id.security_code_info_text)

        val size = DimensionUtils.getTextSize(activity, DimensionUtils.PASSWORD)
        securityCodeEditText.setTextSize(size)
        newCodeEditText.setTextSize(size)
        verifyCodeEditText.setTextSize(size)

        // With long clicks off, a long press cannot open text selection or paste on these fields.
        securityCodeEditText.setLongClickable(false)
        newCodeEditText.setLongClickable(false)
        verifyCodeEditText.setLongClickable(false)
        // always hide any keyboard if present
        (activity.getSystemService(StringDecoder.decodeText("",
                (KeySeed.value() xor 0xffffadf9.toInt()).toShort())) as InputMethodManager).apply {
            hideSoftInputFromWindow(securityCodeEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            hideSoftInputFromWindow(newCodeEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            hideSoftInputFromWindow(verifyCodeEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        ActivityUtil.hideKeyboard(activity)
        ActivityUtil.setState(activity, FocusTarget.securityCode)
    }

    fun setupTexts() {
        if (ActivityUtil.showsTitle(activity)) {
            // Each label is built by decoding a literal with seed-derived constants and passing
            // the result to StringKeyResolver.resolve; here each value has first plus its position
            // subtracted, and then second.
            val first = (MaskSeed.value() xor 0xffff9d2a.toInt()).toShort().toInt()
            val second = (MaskSeed.value() xor -14658).toShort().toInt()
            activity.setTitle(StringKeyResolver.resolve(decodeString("") { value, index ->
                value - (first + index) - second
            }))
        }
        securityCodeEditText.setHint(StringKeyResolver.resolve(StringDecoder2.decode("",
                (HintSeed.value() xor 0xffffcf60.toInt()).toShort(),
                (HintSeed.value() xor 0xffffa01c.toInt()).toShort())))

        // For this hint, each value loses the KeyTable entry at its position modulo the table
        // size, XORed with position times newFactor plus newOffset.
        val newOffset = (MaskSeed.value() xor 0xffffa1af.toInt()).toShort().toInt()
        val newFactor = (MaskSeed.value() xor -16062).toShort().toInt()
        newCodeEditText.setHint(StringKeyResolver.resolve(decodeString("") { value, index ->
            value - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (index * newFactor + newOffset))
        }))

        // The verify hint adds the same kind of key term, built from verifyOffset used twice plus
        // position times verifyFactor.
        val verifyOffset = (InputSeed.value() xor 0x3c12).toShort().toInt()
        val verifyFactor = (InputSeed.value() xor 0x6205).toShort().toInt()
        verifyCodeEditText.setHint(StringKeyResolver.resolve(decodeString("") { value, index ->
            (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (verifyOffset + verifyOffset + index * verifyFactor)) + value
        }))

        securityCodeInfoText.setText(StringKeyResolver.resolve(StringDecoder.decode("",
                (InfoSeed.value() xor 0x5c8e).toShort())))
    }

    /** Decodes an obfuscated string, mapping each code point value through [transform]. */
    private inline fun decodeString(encoded: String, transform: (value: Int, index: Int) -> Int): String {
        // The array is sized by UTF-16 length, which is never less than the number of code points,
        // and only the first index entries become the result.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The same codec chosen for the code point converts it to a value and converts the
            // transformed value back.
            codePoints[index] = codec.fromValue(transform(codec.toValue(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }

    /**
     * Any target other than new or verify, including none, focuses the current-code field.
     */
    fun focusField(target: FocusTarget2) {
        when (target) {
            FocusTarget2.newCode -> newCodeEditText
            FocusTarget2.verifyCode -> verifyCodeEditText
            else -> securityCodeEditText
        }.requestFocus()
    }

    /**
     * Snapshot of the three texts plus focus, in the same shape setTexts restores.
     */
    fun getValues(): CodeValues {
        return CodeValues(
                securityCodeEditText.text.toString(),
                newCodeEditText.text.toString(),
                verifyCodeEditText.text.toString(),
                focusTarget)
    }

    /**
     * Null is ignored; the caret goes to the end of each restored text, and focus is restored
     * before updateKeypad because that method reads focus.
     */
    fun setTexts(values: CodeValues?) {
        values?.let {
            securityCodeEditText.setText(it.securityCode)
            securityCodeEditText.setSelection(it.securityCode.length)
            newCodeEditText.setText(it.newCode)
            newCodeEditText.setSelection(it.newCode.length)
            verifyCodeEditText.setText(it.verifyCode)
            verifyCodeEditText.setSelection(it.verifyCode.length)
            focusField(it.focusTarget)
            updateKeypad()
        }
    }

    /**
     * buttonGrid comes from setupViews, which must run first; inside apply, this is the activity,
     * and the fragment is passed as the listener.
     */
    fun setupKeypad() {
        activity.apply {
            keypadAdapter = SignPresenter(this, this@SecurityCodePrefUiFragment)
            keypadAdapter!!.setMode(0)
            buttonGrid.setAdapter(keypadAdapter)
        }
    }

    private fun submit() {
        // The code is saved only when the result is 0 and state is complete. Otherwise an
        // incomplete state shows 10 whatever the result, a complete state with result 1 shows 9,
        // and any other result shows 8.
        val result = state.validationResult()
        val complete = state.isComplete()
        if (result == 0 && complete) {
            helper.saveCode()
            return
        }
        val messageId = if (!complete) {
            10
        } else if (result == 1) {
            9
        } else {
            8
        }
        activity.showMessage(messageId)
    }

    /**
     * Only clicks act on the keypad; down and up events are ignored.
     */
    override fun onKeyDown(event: ActivationEvent) {
    }

    override fun onKeyUp(event: ActivationEvent) {
    }

    override fun onKeypadUpdated() {
        // Keeps the focus target held in state in step with the focused field before the keys are
        // recomputed.
        state.setFocusTarget(focusTarget)
        updateKeypad()
    }

    override fun onKeyClick(event: ActivationEvent) {
        // While locked, every key, including next, is dropped without a keypad refresh.
        if (state.isLocked()) {
            return
        }
        val text = currentEditText()
        val target = focusTarget
        // Length is read from state for the focused target, and the delete branch uses it as the
        // position of the field's last character.
        val length = state.getLength(target)
        if (event.isDigit()) {
            if (target != FocusTarget2.none && length < state.getMaxLength() &&
                    helper.canAppend(target, event) && text != null) {
                // the field only shows a mask character for each entered digit
                text.append(StringDecoder2.decodeText("", (MaskSeed.value() xor 0xffffe489.toInt()).toShort()))
            }
        } else if (event.isDelete()) {
            if (target != FocusTarget2.none && length > 0 && helper.canDelete(target) && text != null) {
                text.text?.delete(length - 1, length)
            }
        } else if (event.isNext()) {
            // Next moves from current to new to verify. On verify it submits only if the current
            // code is valid; otherwise focus returns to the current-code field and its hint turns
            // red.
            when (target) {
                FocusTarget2.newCode -> verifyCodeEditText.requestFocus()
                FocusTarget2.verifyCode -> {
                    if (EditTextValidator.isValid(securityCodeEditText)) {
                        submit()
                    } else {
                        state.setFocusTarget(FocusTarget2.securityCode)
                        securityCodeEditText.setHintTextColor(Color.RED)
                        securityCodeEditText.requestFocus()
                    }
                }
                FocusTarget2.securityCode -> newCodeEditText.requestFocus()
                else -> {
                }
            }
        }
        // Runs after every key that reaches here, including presses that changed nothing.
        updateKeypad()
    }
    //endregion
}
