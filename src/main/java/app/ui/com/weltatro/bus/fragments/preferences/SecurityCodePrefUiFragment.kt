/*
 * Runs a security-code change screen whose three text fields (old code, new code, repeated code)
 * take input only from an on-screen keypad grid, never from the system keyboard. Focus decides
 * which field is active: getOrigin and getFocusedEdit map the focused field to an Origin, and
 * every key event and state refresh starts from that mapping. Keypad callbacks edit the focused
 * field and then call updateInputState, which redraws the keypad's selection and its action, digit
 * and delete keys from the view model and the field checks. The host calls bindViews before
 * setupKeypad or setupTexts, because those read lateinit views that bindViews assigns. The next
 * key walks the fields from old to new to repeated, then submits through the controller or opens
 * one of the activity's numbered flows.
 */
package com.weltatro.bus.fragments.preferences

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
import com.weltatro.bus.activities.preferences.SecurityCodePrefActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.BaseSeed
import app.ui.CharDecoder
import app.ui.CodeError
import app.ui.Label2 as CodeInputState
import app.ui.EditTextHelper
import app.ui.FieldEvent
import app.ui.FragmentEntryPoint as FragmentEntry
import androidx.core.view.WindowInsetsCompat.Type as InsetTypes
import vh.ActivationEvent as KeypadKey
import vh.ActivationListener as KeypadListener
import app.ui.Layouts
import app.ui.MaskSeed
import vh.SignPresenter as NumpadAdapter
import app.ui.OffsetDecoder
import app.ui.Origin
import app.ui.PairKeyDecoder
import app.ui.SecurityCodeController
import app.ui.SecurityCodeViewModel
import app.ui.SeedGenerator
import app.ui.ShiftSeed
import app.ui.ShortKeyDecoder
import app.ui.StreamSeed
import app.ui.StringCursor
import app.ui.TableDecoder
import app.ui.StringPool as TextResolver
import app.ui.ViewIds
import app.ui.ViewSpacingHelper
import java.lang.reflect.InvocationTargetException

/**
 * Owns the views and keypad adapter, while viewModel and controller are lateinit and never
 * assigned in this class, so reading either one before the host sets it throws
 * UninitializedPropertyAccessException.
 */
@FragmentEntry
class SecurityCodePrefUiFragment : Fragment(), View.OnTouchListener, KeypadListener, View.OnClickListener {

    lateinit var prefActivity: SecurityCodePrefActivity
    lateinit var viewModel: SecurityCodeViewModel
    lateinit var controller: SecurityCodeController

    lateinit var oldCodeLayout: TextInputLayout
    lateinit var codeLayout: TextInputLayout
    lateinit var repeatLayout: TextInputLayout
    lateinit var oldCodeInput: TextInputEditText
    lateinit var codeInput: TextInputEditText
    lateinit var repeatInput: TextInputEditText
    lateinit var statusText: TextView
    lateinit var gridView: GridView
    var gridAdapter: NumpadAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting activity is any other type; each later
        // findViewById and flow lookup depends on this reference.
        prefActivity = context as SecurityCodePrefActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.securityCodePrefFragment, container, false)
    }

    fun bindViews() {
        // requireView throws if this runs before onCreateView has returned a view, so bindViews
        // must follow view creation.
        ViewSpacingHelper.bindDecorationAt(requireView(), InsetTypes.statusBars(), true, false, false, false)
        gridView = prefActivity.findViewById(ViewIds.securityCodeGrid)
        oldCodeLayout = prefActivity.findViewById(ViewIds.oldCodeLayout)
        oldCodeInput = prefActivity.findViewById(ViewIds.oldCodeInput)
        // onTouch consumes every touch and keyListener is cleared, so the field cannot be typed
        // into directly and only gets text through keypad callbacks or setText.
        oldCodeInput.setOnTouchListener(this)
        oldCodeInput.setOnClickListener(this)
        oldCodeInput.keyListener = null
        codeLayout = prefActivity.findViewById(ViewIds.codeLayout)
        codeInput = prefActivity.findViewById(ViewIds.codeInput)
        codeInput.setOnTouchListener(this)
        codeInput.setOnClickListener(this)
        codeInput.keyListener = null
        repeatLayout = prefActivity.findViewById(ViewIds.repeatLayout)
        repeatInput = prefActivity.findViewById(ViewIds.repeatInput)
        repeatInput.setOnTouchListener(this)
        repeatInput.setOnClickListener(this)
        repeatInput.keyListener = null
        statusText = prefActivity.findViewById(ViewIds.securityCodeDescription)
        // Long clicks are turned off so no text-selection or paste menu can change a field behind
        // the keypad's back.
        oldCodeInput.isLongClickable = false
        codeInput.isLongClickable = false
        repeatInput.isLongClickable = false

        // The input method manager is looked up reflectively.
        val serviceName = PairKeyDecoder.decode(
            "",
            (BaseSeed.value() xor 0xffffd168.toInt()).toShort(),
            (BaseSeed.value() xor 0xffffc244.toInt()).toShort()
        )
        // Loads a class by a decoded name; Class.forName throws ClassNotFoundException if the name
        // does not resolve.
        val ownerClass = Class.forName(ShortKeyDecoder.decode("", (ShiftSeed.value() xor 0x3872).toShort()))

        val parameterSeed = (MaskSeed.value() xor 0xfffffd77.toInt()).toShort().toInt()
        // One output code is written per source character, so an array sized to the source length
        // always holds the result.
        val parameterChars = IntArray("".length)
        val parameterCursor = StringCursor("")
        var parameterLength = 0
        while (parameterCursor.hasNext()) {
            val code = parameterCursor.next()
            val decoder = CharDecoder.forCode(code)
            // Each character is shifted down by three times the seed plus its index, so the shift
            // grows by one per position.
            parameterChars[parameterLength] = decoder.encode(
                decoder.decode(code) - (parameterSeed + parameterSeed + parameterSeed + parameterLength)
            )
            parameterLength++
        }
        // A one-element array, so the lookup below only matches a method that takes exactly one
        // parameter of that type.
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(parameterChars, 0, parameterLength)))

        val methodKey = (ShiftSeed.value() xor 0x7d6c).toShort().toInt()
        val methodStep = (ShiftSeed.value() xor 0x2495).toShort().toInt()
        val methodChars = IntArray("".length)
        val methodCursor = StringCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val code = methodCursor.next()
            val decoder = CharDecoder.forCode(code)
            methodChars[methodLength] = decoder.encode(
                decoder.decode(code) - (methodKey xor methodLength * methodStep)
            )
            methodLength++
        }
        val method = ownerClass.getMethod(String(methodChars, 0, methodLength), *parameterTypes)
        val service = try {
            method.isAccessible = true
            // Calls the method on the activity with the decoded argument; the cast below throws
            // ClassCastException unless the result is an InputMethodManager.
            method.invoke(prefActivity, serviceName)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method rather than the reflection
            // wrapper around it.
            throw e.cause!!
        }
        val manager = service as InputMethodManager
        // Hides any soft keyboard attached to each field's window so only the keypad grid remains
        // for input.
        manager.hideSoftInputFromWindow(oldCodeInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        manager.hideSoftInputFromWindow(codeInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        manager.hideSoftInputFromWindow(repeatInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun setupKeypad() {
        // Reads gridView, so this must run after bindViews; until it runs, gridAdapter is null and
        // updateInputState skips all keypad updates.
        gridAdapter = NumpadAdapter(prefActivity, this, KeypadKey.KEYPAD)
        gridAdapter!!.setSelection(0)
        gridView.adapter = gridAdapter
    }

    fun setupTexts(showTitle: Boolean) {
        if (showTitle) {
            val titleKey = (MaskSeed.value() xor 0xffffbc51.toInt()).toShort().toInt()
            val titleStep = (MaskSeed.value() xor 0xffffd47f.toInt()).toShort().toInt()
            val titleChars = IntArray("".length)
            val titleCursor = StringCursor("")
            var titleLength = 0
            while (titleCursor.hasNext()) {
                val code = titleCursor.next()
                val decoder = CharDecoder.forCode(code)
                // Adds the index-times-step XOR key to each character, the reverse direction of
                // the subtractions used elsewhere.
                titleChars[titleLength] = decoder.encode((titleLength * titleStep xor titleKey) + decoder.decode(code))
                titleLength++
            }
            prefActivity.setTitle(TextResolver.resolve(String(titleChars, 0, titleLength)))
        } else {
            // Without a title, insets for all system bars are applied, replacing the
            // status-bar-only decoration set in bindViews.
            ViewSpacingHelper.bindDecorationAt(requireView(), InsetTypes.systemBars(), true, false, true, false)
        }
        oldCodeLayout.hint = TextResolver.resolve(ShortKeyDecoder.decode("", (ShiftSeed.value() xor 0x41a).toShort()))

        val hintKey = (SeedGenerator.value() xor 0xffffb8b5.toInt()).toShort().toInt()
        val hintStep = (SeedGenerator.value() xor 0xffffa8af.toInt()).toShort().toInt()
        val hintChars = IntArray("".length)
        val hintCursor = StringCursor("")
        var hintLength = 0
        while (hintCursor.hasNext()) {
            val code = hintCursor.next()
            val decoder = CharDecoder.forCode(code)
            hintChars[hintLength] = decoder.encode(decoder.decode(code) - (hintLength * hintStep xor hintKey))
            hintLength++
        }
        codeLayout.hint = TextResolver.resolve(String(hintChars, 0, hintLength))

        repeatLayout.hint = TextResolver.resolve(TableDecoder.decode("", (StreamSeed.value() xor 0xffff8183.toInt()).toShort()))
        statusText.text = TextResolver.resolve(OffsetDecoder.decode("", (StreamSeed.value() xor 0xfffff212.toInt()).toShort()))
    }

    override fun onClick(buttonClicked: View) {
        // Only taps on edit fields refresh the keypad; any other view passed here is ignored.
        if (buttonClicked is EditText) updateInputState()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val editView = view as? EditText
        if (editView != null) {
            // Since this listener returns true, the default touch handling is skipped, so the
            // helper and the explicit requestFocus take its place.
            EditTextHelper.onTouched(editView, event)
            editView.requestFocus()
            updateInputState()
        }
        return true
    }

    fun updateInputState() {
        val length = viewModel.getCount(getOrigin())
        val activeEdit = getFocusedEdit()

        val isValid: Boolean
        val selection: Int
        // The keypad selection is 1 only for the repeat field; the old and new fields and the
        // no-focus case use 0.
        if (activeEdit == oldCodeInput) {
            isValid = EditTextHelper.isValid(oldCodeInput)
            selection = 0
        } else if (activeEdit == codeInput) {
            isValid = EditTextHelper.isValid(codeInput)
            selection = 0
        } else if (activeEdit == repeatInput) {
            // The repeat field enables the action key only when getErrors is empty, so all three
            // fields must pass together, not just this one.
            isValid = getErrors().isEmpty()
            selection = 1
        } else {
            isValid = false
            selection = 0
        }

        val adapter = gridAdapter
        if (adapter != null) {
            // With no focused field, selection and action state are left unchanged while digit and
            // delete keys are still updated.
            if (activeEdit != null) {
                adapter.setSelection(selection)
                adapter.setActionEnabled(isValid)
            }
            // Digit keys stay enabled while the code is shorter than 64 characters.
            adapter.setDigitsEnabled(length < 64)
            updateDeleteKey()
        }
    }

    private fun updateDeleteKey() {
        val focus = getFocusedEdit()
        if (focus != null) {
            // Delete is enabled only when the focused field holds text, for example disabled at
            // length 0 and enabled at length 1.
            gridAdapter?.setDeleteEnabled(focus.text.length > 0)
        }
    }

    fun clearField(origin: Origin) {
        when (origin) {
            // Origin.NONE matches no branch, so nothing is cleared.
            Origin.NEW_CODE -> codeInput.setText("")
            Origin.REPEAT_CODE -> repeatInput.setText("")
            Origin.OLD_CODE -> oldCodeInput.setText("")
            else -> {}
        }
    }

    override fun onKeyClicked(key: KeypadKey) {
        // While retry is enabled every key is ignored, including the keypad refresh at the end of
        // this method.
        if (viewModel.isRetryEnabled()) return

        val focus = getFocusedEdit()
        val origin = getOrigin()
        val length = viewModel.getCount(origin)

        if (key.isInputKey()) {
            // This limit comes from viewModel.getMaxValue, while the digit-key enabled state in
            // updateInputState uses the fixed 64.
            if (origin != Origin.NONE && length < viewModel.getMaxValue() &&
                controller.hasKeyFor(origin, key) && focus != null
            ) {
                // Every accepted input key appends the same decoded text, whichever key was
                // pressed.
                focus.append(TableDecoder.decode("\t", (StreamSeed.value() xor 0xffffecd4.toInt()).toShort()))
            }
        } else if (key.isActionKey()) {
            if (origin != Origin.NONE && length > 0 && controller.hasError(origin) && focus != null) {
                // The deleted range comes from the view model's count for this origin, not from
                // the field's own text length, so the two must agree; at count 3 this removes
                // index 2.
                focus.text?.delete(length - 1, length)
            }
        } else if (key.isNextKey()) {
            // The next key moves old to new to repeated; on the repeated field it submits only if
            // the old code passes, otherwise it marks the old field's hint red and moves focus
            // back to it.
            when (origin) {
                Origin.NEW_CODE -> repeatInput.requestFocus()
                Origin.REPEAT_CODE -> {
                    if (EditTextHelper.isValid(oldCodeInput)) {
                        submitIfValid()
                    } else {
                        // The origin is set explicitly here as well as through focus, so the view
                        // model points at the old field even before focus moves.
                        viewModel.setOrigin(Origin.OLD_CODE)
                        oldCodeInput.setHintTextColor(Color.RED)
                        oldCodeInput.requestFocus()
                    }
                }
                Origin.OLD_CODE -> codeInput.requestFocus()
                else -> {}
            }
        }
        updateInputState()
    }

    override fun onKeyPressed(key: KeypadKey) {
        val origin = getOrigin()
        if (key.isNextKey()) {
            when (origin) {
                Origin.NEW_CODE -> prefActivity.trackEvent(179, FieldEvent.NEW_CODE_NEXT)
                Origin.REPEAT_CODE -> {
                    // Only the first matching error is tracked, checked in this order: invalid
                    // repeat, then differing codes, then invalid old code; with no errors nothing
                    // is tracked.
                    val errors = getErrors()
                    if (errors.contains(CodeError.REPEAT_CODE_INVALID)) {
                        prefActivity.trackEvent(179, FieldEvent.REPEAT_CODE_NEXT)
                    } else if (errors.contains(CodeError.CODES_DIFFER)) {
                        prefActivity.trackEvent(180, FieldEvent.REPEAT_CODE_NEXT)
                    } else if (errors.contains(CodeError.OLD_CODE_INVALID)) {
                        prefActivity.trackEvent(179, FieldEvent.REPEAT_CODE_NEXT)
                    }
                }
                Origin.OLD_CODE -> prefActivity.trackEvent(179, FieldEvent.OLD_CODE_NEXT)
                else -> {}
            }
            // Returning here keeps a next key from also being handled as an input key below.
            return
        }
        if (key.isInputKey()) {
            when (origin) {
                Origin.NEW_CODE -> prefActivity.trackEvent(184, FieldEvent.NEW_CODE_DIGIT)
                Origin.REPEAT_CODE -> prefActivity.trackEvent(184, FieldEvent.REPEAT_CODE_DIGIT)
                Origin.OLD_CODE -> prefActivity.trackEvent(184, FieldEvent.OLD_CODE_DIGIT)
                else -> {}
            }
        }
    }

    override fun onKeypadReset() {
        // Brings the view model's origin back in line with whichever field has focus now.
        viewModel.setOrigin(getOrigin())
        updateInputState()
    }

    fun onKeyLongPressed(key: KeypadKey) {
    }

    override fun onKeyReleased(key: KeypadKey) {
    }

    private fun submitIfValid() {
        val result = viewModel.getErrorCount()
        val accepted = viewModel.hasPattern()
        // Zero errors with a matching pattern finishes; a pattern mismatch opens flow 10 whatever
        // the count; otherwise a count of 1 opens flow 9 and any other count, such as 2, opens
        // flow 8.
        if (result == 0 && accepted) {
            controller.onFinish()
            return
        }
        if (!accepted) {
            prefActivity.findFlow(10).start(prefActivity)
            return
        }
        if (result == 1) {
            prefActivity.findFlow(9).start(prefActivity)
            return
        }
        prefActivity.findFlow(8).start(prefActivity)
    }

    private fun getOrigin(): Origin {
        // Checks old, new, then repeated focus in the same order as getFocusedEdit; both must keep
        // this order so the origin and the edited field always match.
        return when {
            oldCodeInput.hasFocus() -> Origin.OLD_CODE
            codeInput.hasFocus() -> Origin.NEW_CODE
            repeatInput.hasFocus() -> Origin.REPEAT_CODE
            else -> Origin.NONE
        }
    }

    private fun getFocusedEdit(): EditText? {
        return when {
            oldCodeInput.hasFocus() -> oldCodeInput
            codeInput.hasFocus() -> codeInput
            repeatInput.hasFocus() -> repeatInput
            else -> null
        }
    }

    fun focusField(origin: Origin) {
        when (origin) {
            Origin.NEW_CODE -> codeInput.requestFocus()
            Origin.REPEAT_CODE -> repeatInput.requestFocus()
            else -> oldCodeInput.requestFocus()
        }
    }

    fun applyState(state: CodeInputState?) {
        // A null state leaves the fields untouched and skips the keypad refresh.
        if (state == null) return

        oldCodeInput.setText(state.oldCode)
        // The cursor is put at the end so later appends and end deletions act on the last
        // character.
        oldCodeInput.setSelection(state.oldCode.length)

        codeInput.setText(state.newCode)
        codeInput.setSelection(state.newCode.length)

        repeatInput.setText(state.repeatCode)
        repeatInput.setSelection(state.repeatCode.length)

        focusField(state.origin)
        updateInputState()
    }

    /**
     * Applying this snapshot back through applyState restores the three texts and the focused
     * field.
     */
    val currentState: CodeInputState
        get() = CodeInputState(
            oldCodeInput.text.toString(),
            codeInput.text.toString(),
            repeatInput.text.toString(),
            getOrigin()
        )

    private fun getErrors(): Set<CodeError> {
        // Insertion order is kept, which sets the order of the error checks in onKeyPressed, and
        // each error appears at most once.
        val errors = LinkedHashSet<CodeError>()
        if (!EditTextHelper.isValid(repeatInput)) {
            errors.add(CodeError.REPEAT_CODE_INVALID)
        }
        if (!EditTextHelper.matches(codeInput, repeatInput)) {
            errors.add(CodeError.CODES_DIFFER)
        }
        if (!EditTextHelper.isValid(oldCodeInput)) {
            errors.add(CodeError.OLD_CODE_INVALID)
        }
        return errors
    }

    companion object
}
