/*
 * Drives a two-field activation entry screen whose characters come only from an on-screen keypad
 * or a paste menu, never from the soft keyboard. A PinEntryViewModel scoped to the host activity
 * holds both fields' text, which field has focus, and the keypad button states. The fragment
 * observes these values and mirrors them into the views and the SignPresenter keypad. Key presses,
 * focus changes and pastes flow back into the view model. The Next key moves focus from the first
 * field to the second before asking the Action to continue. Screen strings and a system service
 * lookup are built at runtime from decoded strings whose keys come from seed values.
 */
package com.weltatro.bus.fragments.activation

import android.app.Activity
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import app.ui.ActivationResult
import app.ui.ClipboardHelper2
import core.ActivationUiBinding
import app.ui.AlphaSeed
import app.ui.BetaSeed
import app.ui.BooleanTriple
import app.ui.CipherTable
import core.ClassNameCipher
import app.ui.CodePointMapper
import app.ui.CodePointReader
import app.ui.DeltaSeed
import core.DescriptionCipher
import app.ui.EpsilonSeed
import app.ui.EtaSeed
import app.ui.GammaSeed
import app.ui.HintCipher
import core.LocalizedText
import app.ui.PinEntryViewModel
import app.ui.StringCipher
import core.TitleKeyCipher
import core.TypeNameCipher
import app.ui.ViewSpacingHelper
import app.ui.ZetaSeed
import common.ScreenMarker
import core.setTextIfChanged
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import vh.ActivationEvent
import vh.ActivationListener
import vh.SignPresenter

/**
 * Listens to keypad events through ActivationListener and to focus changes on both entry fields
 * through OnFocusChangeListener.
 */
@ScreenMarker
class ActivationUiFragment : Fragment(), ActivationListener, View.OnFocusChangeListener {

    /** What the screen does with the entry: the keypad's next key on the code continues. */
    interface Action {
        /**
         * Called from onKeyClicked when a Next key is pressed while the keypad's active field is
         * not 0.
         */
        fun onContinueRequested()

        fun onCancelRequested()

        /** The way to activate with a security code instead; the fragment has no button for it yet. */
        fun onSecurityCodeRequested()

        /** The way to activate by scanning an ID document instead; the fragment has no button for it yet. */
        fun onDocumentScanRequested()
    }

    /**
     * Set by the host; while null, Next on the second field does nothing.
     */
    var action: Action? = null
    /**
     * Assigned in setupViews; the context menu callbacks would throw if they ran before that.
     */
    private lateinit var clipboardHelper: ClipboardHelper2
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ActivationUiBinding? = null
    /**
     * Null until setupNumpad runs, hence the safe calls on it.
     */
    private var numpadAdapter: SignPresenter? = null
    /**
     * Scoped to the activity, so other fragments of the same activity obtaining it share one
     * instance.
     */
    private val viewModel: PinEntryViewModel by lazy {
        getViewModel(this)
    }

    /**
     * Throws if used outside the view lifecycle, after onDestroyView has cleared the binding.
     */
    private val currentBinding: ActivationUiBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivationUiBinding.inflate(inflater, container, false)
        return currentBinding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment holds no references to a destroyed hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupViews() {
        // Throws ClassCastException if the host is any other activity.
        val activity = activity as BankIDActivity
        val context = requireContext()
        // The rule below adds (key xor index) to each code point value; with key 5 at index 2, it
        // adds 7.
        val serviceKey = (AlphaSeed.value() xor 0x4eae).toShort()
        val serviceName = decodeString("") { value, index -> value + (serviceKey.toInt() xor index) }
        val classKey = ZetaSeed.value()
        // Loads a class by a decoded name; the method below is looked up on it and invoked on the
        // context.
        val contextClass = Class.forName(ClassNameCipher.decode("", (classKey xor -13230).toShort()))
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        val typeKey = EtaSeed.value()
        val typeKey2 = EtaSeed.value()
        parameterTypes[0] = Class.forName(
            TypeNameCipher.decode("", (typeKey xor 0x3aa2).toShort(), (typeKey2 xor 0x7366).toShort())
        )
        val arguments = arrayOf<Any?>(serviceName)
        val nameKey = GammaSeed.value()
        val nameKey2 = GammaSeed.value()
        // Looks up a method by decoded name taking the single parameter type above; it is called
        // with the decoded service name as its only argument.
        val method = contextClass.getMethod(
            StringCipher.decodeWithKeys("", (nameKey xor -6340).toShort(), (nameKey2 xor -22307).toShort()),
            *parameterTypes
        )
        // The system service is resolved by reflection.
        val service: Any? = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception the invoked method threw, not the reflection wrapper; the !!
            // throws if there is none.
            throw e.cause!!
        }
        val inputMethodManager = service as InputMethodManager

        val firstField = currentBinding.firstField
        firstField.onFocusChangeListener = this
        firstField.isCursorVisible = false
        firstField.isLongClickable = false
        // With no key listener and no visible cursor, the field cannot be typed into; characters
        // arrive only through the view model.
        firstField.keyListener = null
        inputMethodManager.hideSoftInputFromWindow(firstField.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        val secondText = currentBinding.secondText
        secondText.onFocusChangeListener = this
        secondText.isCursorVisible = false
        // Unlike the first field, the second accepts long clicks and gets a context menu offering
        // paste.
        secondText.isLongClickable = true
        registerForContextMenu(secondText)
        secondText.keyListener = null
        inputMethodManager.hideSoftInputFromWindow(secondText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        clipboardHelper = ClipboardHelper2(activity)
        ViewSpacingHelper.apply(currentBinding.rootLayout)
        // The keypad is created before observers are registered. The replayed LiveData values can
        // then reach a non-null numpadAdapter and set its initial active field and button states.
        setupNumpad()
        setupTexts()
        observeViewModel()
    }

    private fun setupNumpad() {
        val adapter = SignPresenter(requireContext(), this, ActivationEvent.KEYPAD)
        numpadAdapter = adapter
        // Field 0 is the first field, matching the initial focus.
        adapter.setActiveField(0)
        currentBinding.keypad.keyGrid.adapter = numpadAdapter
    }

    private fun setupTexts() {
        val subtitleText = currentBinding.subtitleText
        val subtitleKey = (EpsilonSeed.value() xor 0xffffe4b4.toInt()).toShort()
        // Adds key + index to each value; with key 10 at index 3, a value of 100 becomes 113.
        subtitleText.text = LocalizedText.get(decodeString("") { value, index -> subtitleKey + index + value })

        val firstFieldLayout = currentBinding.firstFieldLayout
        val firstHintKey = (DeltaSeed.value() xor 0xffff85cb.toInt()).toShort()
        // Subtracts key*3 + index; with key 2 at index 1, each value drops by 7.
        firstFieldLayout.hint = LocalizedText.get(decodeString("") { value, index -> value - (firstHintKey * 3 + index) })

        val secondTextLayout = currentBinding.secondTextLayout
        val hintKey = GammaSeed.value()
        val hintKey2 = GammaSeed.value()
        secondTextLayout.hint = LocalizedText.get(
            HintCipher.decode("", (hintKey xor -21451).toShort(), (hintKey2 xor 0xffff926e.toInt()).toShort())
        )

        val descriptionText = currentBinding.descriptionText
        val descriptionKey = (BetaSeed.value() xor 0xfffff30a.toInt()).toShort()
        val descriptionKey2 = BetaSeed.value()
        descriptionText.text = LocalizedText.get(
            DescriptionCipher.decode("", descriptionKey, (descriptionKey2 xor -27362).toShort())
        )
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view and binding are gone.
        viewModel.firstText.observe(viewLifecycleOwner) { s ->
            onFirstFieldChanged(this, s)
        }
        viewModel.secondText.observe(viewLifecycleOwner) { s ->
            onSecondTextChanged(this, s)
        }
        // The focused field selects both the keypad's active field and the view that gets focus.
        viewModel.focusedField.observe(viewLifecycleOwner) { result ->
            dispatchActionChanged(this, result)
        }
        // The triple carries the enabled states of the delete, clear and action keys.
        viewModel.buttonStates.observe(viewLifecycleOwner) { triple ->
            onContextMenuItemPinned(this, triple)
        }
    }

    /**
     * When true, sets a decoded title without a LocalizedText lookup and shows the subtitle. When
     * false, sets a localized title and leaves the subtitle's visibility unchanged.
     */
    fun updateTitle(showSubtitle: Boolean) {
        val activity: Activity = activity as BankIDActivity
        if (showSubtitle) {
            val titleKey = GammaSeed.value()
            activity.title = StringCipher.decode("", (titleKey xor 0xffffa385.toInt()).toShort())
            currentBinding.subtitleText.visibility = View.VISIBLE
        } else {
            val titleKey = (DeltaSeed.value() xor 0xffffbc2a.toInt()).toShort()
            val titleKey2 = DeltaSeed.value()
            activity.title = LocalizedText.get(
                TitleKeyCipher.decode("", titleKey, (titleKey2 xor -20670).toShort())
            )
        }
        // In both cases, a resource flag can move accessibility focus to the subtitle.
        if (resources.getBoolean(R.bool.focus_info_text)) {
            currentBinding.subtitleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    private fun applyTriple(triple: BooleanTriple?) {
        // A null triple disables all three keys.
        numpadAdapter?.setDeleteEnabled(triple != null && triple.first)
        numpadAdapter?.setClearEnabled(triple != null && triple.second)
        numpadAdapter?.setActionEnabled(triple != null && triple.third)
    }

    /**
     * Starts the host's flow for the code. Nothing happens if the host is not a BankIDActivity or
     * no flow is found. The codes used are 0 (second field before first complete), 1 (paste too
     * long) and 2 (paste with no digits).
     */
    private fun setError(errorCode: Int) {
        val activity = activity as? BankIDActivity
        activity?.findFlow(errorCode)?.start(activity)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Id 1 is the paste item added in onCreateContextMenu.
        return if (item.itemId == 1) {
            val clip = clipboardHelper.text
            if (clip != null) {
                // The limit counts every character of the clipboard text; 70 characters holding
                // only 10 digits are still rejected.
                if (clip.length > MAX_LENGTH) {
                    setError(1)
                } else {
                    // Passes through onFocusChange, which raises error 0 instead of focusing the
                    // field if the first field is incomplete.
                    currentBinding.secondText.requestFocus()
                    var length = 0
                    for (char in clip) {
                        // Only ASCII digits are forwarded; pasting "12-34" enters four digits into
                        // the second field.
                        if (char in '0'..'9') {
                            length++
                            viewModel.isCharAccepted(ActivationResult.SECOND, char)
                        }
                    }
                    // With MIN_LENGTH at 1, this fires only when the clipboard contains no digit
                    // at all.
                    if (length < MIN_LENGTH) {
                        setError(2)
                    }
                }
            }
            // The item counts as handled even when the clipboard is empty.
            true
        } else {
            super.onContextItemSelected(item)
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // The custom menu is built only while the second field is focused.
        if (viewModel.focusedField.value == ActivationResult.SECOND) {
            menu.clear()
            val headerKey = (BetaSeed.value() xor -25026).toShort()
            val headerStep = (BetaSeed.value() xor 0xffffe2e4.toInt()).toShort()
            val header = decodeString("") { value, index ->
                val shift = CipherTable.SHIFTS[index % CipherTable.SHIFTS.size]
                // The shift is taken from the table cyclically by index, then combined with
                // index*step + key.
                value - (shift.toInt() xor (index * headerStep + headerKey))
            }
            menu.setHeaderTitle(LocalizedText.get(header))
            val labelKey = (BetaSeed.value() xor 0xffffe204.toInt()).toShort()
            // Adds key*3 + index to each value.
            val label = decodeString("") { value, index -> labelKey * 3 + index + value }
            val item: MenuItem? = menu.add(0, 1, 0, LocalizedText.get(label))
            if (item != null) {
                // The paste item stays visible but disabled when the clipboard holds no text.
                item.isEnabled = clipboardHelper.hasText()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only focus gains are handled; losing focus changes nothing.
        if (hasFocus) {
            val viewId: Int? = v?.id
            if (viewId == currentBinding.firstField.id) {
                viewModel.focus(ActivationResult.FIRST)
            } else if (viewId == currentBinding.secondText.id) {
                // The second field may take focus only once the first is complete; otherwise focus
                // is sent back and flow 0 starts.
                if (viewModel.isFieldComplete(ActivationResult.FIRST)) {
                    viewModel.focus(ActivationResult.SECOND)
                } else {
                    showFocusOnFirst()
                    setError(0)
                }
            }
        }
    }

    override fun onKeyClicked(key: ActivationEvent) {
        if (key.isInputKey()) {
            // Digit keys go to whichever field the view model has focused.
            viewModel.enterChar(key.digit())
            return
        }
        if (key == ActivationEvent.DELETE) {
            viewModel.deleteDigit()
            return
        }
        if (key.isNextKey()) {
            val adapter = numpadAdapter
            // Next on the first field only moves focus, subject to the check in onFocusChange; on
            // the second field it asks the Action to continue.
            if (adapter != null && adapter.getActiveField() == 0) {
                currentBinding.secondText.requestFocus()
                return
            }
            action?.onContinueRequested()
        }
    }

    override fun onKeypadReset() {
        // Clears only the field that currently has focus.
        viewModel.clearFocusedField()
    }

    fun clearFields() {
        viewModel.clearField(ActivationResult.FIRST)
        viewModel.clearField(ActivationResult.SECOND)
        showFocusOnFirst()
    }

    fun showFocusOnFirst() {
        currentBinding.firstField.requestFocus()
    }

    fun showFocusOnSecond() {
        currentBinding.secondText.requestFocus()
    }

    /**
     * These static helpers form forwarding chains from the observers to instance members, whatever
     * their names suggest.
     */
    companion object {
        /**
         * MAX_LENGTH bounds the whole pasted text; MIN_LENGTH bounds the number of digits found in
         * it.
         */
        const val MAX_LENGTH: Int = 64
        const val MIN_LENGTH: Int = 1

        @JvmStatic
        fun onContextMenuItemPinned(fragment: ActivationUiFragment, result: BooleanTriple?) {
            onTriple(fragment, result)
        }

        @JvmStatic
        fun onTriple(fragment: ActivationUiFragment, triple: BooleanTriple?) {
            fragment.applyTriple(triple)
        }

        @JvmStatic
        fun getViewModel(fragment: ActivationUiFragment): PinEntryViewModel {
            return createViewModel(fragment)
        }

        @JvmStatic
        fun createViewModel(fragment: ActivationUiFragment): PinEntryViewModel {
            return ViewModelProvider(fragment.requireActivity())[PinEntryViewModel::class.java]
        }

        @JvmStatic
        fun onFirstFieldChanged(fragment: ActivationUiFragment, text: String?) {
            setTextFromString(fragment, text)
        }

        @JvmStatic
        fun setTextFromString(fragment: ActivationUiFragment, text: String?) {
            // Throws if the observed text is null.
            setTextIfChanged(fragment.currentBinding.firstField, text!!)
        }

        @JvmStatic
        fun onSecondTextChanged(fragment: ActivationUiFragment, text: String?) {
            setSecondTextFromString(fragment, text)
        }

        @JvmStatic
        fun setSecondTextFromString(fragment: ActivationUiFragment, text: String?) {
            setTextIfChanged(fragment.currentBinding.secondText, text!!)
        }

        @JvmStatic
        fun dispatchActionChanged(fragment: ActivationUiFragment, result: ActivationResult?) {
            onActionChanged(fragment, result)
        }

        @JvmStatic
        fun onActionChanged(fragment: ActivationUiFragment, result: ActivationResult?) {
            Objects.toString(result)
            // Null and any other value leave the keypad and focus unchanged.
            when (result) {
                ActivationResult.FIRST -> {
                    // Keeps the keypad's active index in step with focus; onKeyClicked reads it to
                    // decide what Next does.
                    fragment.numpadAdapter?.setActiveField(0)
                    fragment.showFocusOnFirst()
                }
                ActivationResult.SECOND -> {
                    fragment.numpadAdapter?.setActiveField(1)
                    fragment.showFocusOnSecond()
                }
                else -> {
                }
            }
        }
    }
}

// Decodes an encoded string code point by code point, shifting each value by the given rule.
private fun decodeString(encoded: String, shift: (value: Int, index: Int) -> Int): String {
    // Sized by UTF-16 length, which is never less than the code point count. A single surrogate
    // pair gives length 2 but index 1, so only the filled part is used.
    val codePoints = IntArray(encoded.length)
    val reader = CodePointReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CodePointMapper.forCodePoint(codePoint)
        // Each code point is converted to a value by its own mapper, shifted using its position,
        // and mapped back.
        codePoints[index] = mapper.fromValue(shift(mapper.toValue(codePoint), index))
        index++
    }
    return String(codePoints, 0, index)
}
