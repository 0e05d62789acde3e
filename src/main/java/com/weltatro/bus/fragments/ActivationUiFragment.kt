/*
 * Shows a two-field code entry screen whose text lives in an activity-scoped ActivationViewModel,
 * so the fields only display what the ViewModel holds. Both fields have no key listener and the
 * soft keyboard is hidden, so digits arrive through listener callbacks such as onKeyPressed or by
 * pasting into the second field from its context menu. LiveData observers push text and the active
 * mode into the views, and focus changes push the mode back. The second field can only take focus
 * once the first is complete. Setup runs from onViewCreated in a fixed order: inputs, code model,
 * picker, title, texts, then observers.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import java.util.Objects
import vh.ActivationBinding
import vh.ActivationEvent
import vh.ActivationListener
import vh.ActivationMode
import vh.ActivationPresenter
import vh.ActivationState
import vh.ActivationViewModel
import vh.ActivityUtil
import vh.CharCodec
import vh.CodeInputModel
import app.ui.CodePointIterator
import vh.CustomFontTextView
import vh.DecodedText
import vh.DimensionUtils
import vh.FocusPolicy
import vh.HeaderKeySource
import app.ui.HintDecoder
import vh.HintKeySource
import app.ui.KeyedDecoder
import app.ui.LabelDecoder
import vh.MenuKeySource
import vh.Retained
import vh.ScreenKeySource
import vh.ServiceKeySource
import vh.SignPresenter
import vh.StringResolverF
import vh.SummaryDecoder
import vh.SummaryKeySource
import app.ui.TextDecoder
import vh.TitleDecoder
import vh.TitleKeySource

@Retained
class ActivationUiFragment : Fragment(), ActivationListener, View.OnFocusChangeListener {
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! below relies on
     * being called inside that window.
     */
    private var binding: ActivationBinding? = null
    /**
     * Scoped to the activity, so the instance outlives this fragment's view; the first access
     * needs an attached activity or requireActivity throws.
     */
    private val viewModel: ActivationViewModel by lazy {
        ViewModelProvider(requireActivity())[ActivationViewModel::class.java]
    }
    /**
     * Set from outside; when it is null, a confirm on the second field does nothing.
     */
    var controller: ActivationPresenter? = null
    /**
     * Assigned in setupViews; onCreateContextMenu and the paste action read it and would throw if
     * they ran before that.
     */
    lateinit var codeModel: CodeInputModel
    /**
     * Holds the selected field index, 0 or 1, kept in step with the ViewModel mode by
     * onModeChanged.
     */
    private var adapter: SignPresenter? = null

    companion object {
        /**
         * Compared with the raw clipboard length before non-digits are dropped, so 70 characters
         * holding only 10 digits are still rejected.
         */
        const val MAX_LENGTH = 64
        const val ERROR_TOO_LONG = 1
    }

    /**
     * Clearing does not change the mode directly; focusing the first field fires the focus
     * listener, which sets FIRST_INPUT.
     */
    fun clearInputs() {
        viewModel.clear(ActivationMode.FIRST_INPUT)
        viewModel.clear(ActivationMode.SECOND_INPUT)
        focusFirstInput()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again with each new view.
     */
    private fun observeViewModel() {
        viewModel.firstText().observe(viewLifecycleOwner) { text -> binding!!.firstInput.setText(text) }
        viewModel.secondText().observe(viewLifecycleOwner) { text -> binding!!.secondInput.setText(text) }
        viewModel.activeMode().observe(viewLifecycleOwner, this::onModeChanged)
        viewModel.state().observe(viewLifecycleOwner, this::applyStateToController)
    }

    private fun onModeChanged(mode: ActivationMode?) {
        Objects.toString(mode)
        // A null mode matches no branch and leaves selection and focus unchanged.
        when (mode) {
            ActivationMode.FIRST_INPUT -> {
                adapter?.selectField(0)
                // requestFocus re-enters onFocusChangedInternal, which calls setMode with the mode
                // just received.
                focusFirstInput()
            }
            ActivationMode.SECOND_INPUT -> {
                adapter?.selectField(1)
                focusSecondInput()
            }
        }
    }

    private fun setupViews() {
        val activationActivity = activity as BankIDActivity
        val textSize = DimensionUtils.textSize(activationActivity, DimensionUtils.CODE_INPUT)
        // The service name comes from KeyedDecoder at runtime; a null or different service makes
        // the cast throw.
        val inputManager = requireContext().getSystemService(
            KeyedDecoder.decodeName(
                "",
                (ServiceKeySource.value() xor 0x5472).toShort(),
                (ServiceKeySource.value() xor 0x5f17).toShort()
            )
        ) as InputMethodManager
        ActivityUtil.hideActionMenu(activationActivity)
        ActivityUtil.disableActionBar(activationActivity, FocusPolicy.KEEP)
        // With no key listener, no cursor and no long-click, this field's text changes only
        // through the firstText observer.
        binding!!.firstInput.run {
            onFocusChangeListener = this@ActivationUiFragment
            isCursorVisible = false
            setTextSize(textSize)
            isLongClickable = false
            keyListener = null
            inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Unlike the first field, this one stays long-clickable and registered for a context menu,
        // which is the only way to paste into it.
        binding!!.secondInput.run {
            onFocusChangeListener = this@ActivationUiFragment
            isCursorVisible = false
            setTextSize(textSize)
            isLongClickable = true
            registerForContextMenu(this)
            keyListener = null
            inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        codeModel = CodeInputModel(activationActivity)
        setupPicker()
        setupTitle()
        setupTexts()
        // Observers are added last so every view is configured before any value is shown.
        observeViewModel()
    }

    private fun onFocusChangedInternal(
        view: View?, hasFocus: Boolean
    ) {
        // Only gaining focus changes anything; losing focus is ignored.
        if (!hasFocus) return
        when (view?.id) {
            binding!!.firstInput.id -> viewModel.setMode(ActivationMode.FIRST_INPUT)
            binding!!.secondInput.id -> {
                // Guards the second field: if the first is incomplete, focus is sent back to the
                // first field and error code 0 is shown.
                if (viewModel.isComplete(ActivationMode.FIRST_INPUT)) {
                    viewModel.setMode(ActivationMode.SECOND_INPUT)
                } else {
                    focusFirstInput()
                    showError(0)
                }
            }
        }
    }

    private fun onContextMenuAction(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            // Menu.FIRST is the paste item added in onCreateContextMenu; a null clipboard does
            // nothing but still counts as handled.
            Menu.FIRST -> {
                val text = codeModel.clipboardText()
                if (text != null) {
                    if (text.length > MAX_LENGTH) {
                        showError(ERROR_TOO_LONG)
                    } else {
                        binding!!.secondInput.requestFocus()
                        var pastedDigits = 0
                        for (i in 0 until text.length) {
                            val ch = text[i]
                            // Only ASCII digits are kept: "12-34" appends 1, 2, 3, 4, while "ab"
                            // appends nothing and reaches error code 2.
                            if (ch in '0'..'9') {
                                // Digits go to SECOND_INPUT by name, whatever mode the focus
                                // request above left active.
                                pastedDigits++
                                viewModel.appendDigit(ActivationMode.SECOND_INPUT, ch)
                            }
                        }
                        if (pastedDigits < 1) {
                            showError(2)
                        }
                    }
                }
                handled = true
            }
            else -> handled = super.onContextItemSelected(item)
        }
        return handled
    }

    private fun setupTitle() {
        val activationActivity = activity as BankIDActivity
        if (ActivityUtil.isAppToAppAuth(activationActivity)) {
            // Builds the title from its encoded form
            val key = (ScreenKeySource.value() xor -0x3bf6).toShort()
            // The array is sized by UTF-16 length, which is never less than the code point count,
            // so index stays in range, and String(codes, 0, index) keeps only the filled slots.
            val codes = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is shifted back by the key XORed with its position, so equal
                // characters at different positions can give different results.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key.toInt() xor index))
                index++
            }
            activationActivity.title = String(codes, 0, index)
            // The title view is made visible only on the app-to-app path.
            binding!!.titleView.visibility = View.VISIBLE
        } else
            activationActivity.title = DecodedText.of(
                TitleDecoder.decodeTitle(
                    "",
                    (ScreenKeySource.value() xor -0x439c).toShort(),
                    (ScreenKeySource.value() xor -0x7afd).toShort()
                )
            )
        // Restyles the title view only when the resource flag is true.
        if (resources.getBoolean(R.bool.left_adjust_title)) {
            CustomFontTextView.title(binding!!.titleView, activationActivity)
        }
    }

    private fun setupTexts() {
        // Each text is built at runtime from a decoder and its own key source, not read from
        // string resources.
        binding!!.titleView.text = DecodedText.of(
            TextDecoder.decode(
                "",
                (TitleKeySource.value() xor 0x2f5f).toShort()
            )
        )
        binding!!.secondInput
            .hint = DecodedText.of(
            HintDecoder.decode(
                "",
                (TitleKeySource.value() xor 0x6c2c).toShort(),
                (TitleKeySource.value() xor 0x5a31).toShort()
            )
        )
        binding!!.firstInput
            .hint = DecodedText.of(
            LabelDecoder.decode(
                "",
                (HintKeySource.value() xor 0x359d).toShort()
            )
        )
        binding!!.summary
            .text = DecodedText.of(
            SummaryDecoder.decode(
                "",
                (SummaryKeySource.value() xor -2386).toShort()
            )
        )
    }
    private fun setupPicker() {
        adapter = SignPresenter(requireContext(), this).also {
            // Starts on field 0 to match FIRST_INPUT before any mode has been observed.
            it.selectField(0)
        }
        binding!!.pickerList.recyclerView.adapter = adapter
    }

    private fun showError(errorCode: Int) {
        val activity = activity
        // A null activity or a host of another type drops the error silently.
        if (activity is BankIDActivity) {
            activity.showError(errorCode)
        }
    }

    fun focusFirstInput() {
        binding!!.firstInput.requestFocus()
    }

    fun focusSecondInput() {
        binding!!.secondInput.requestFocus()
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return onContextMenuAction(item)
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, view: View?, menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // The menu is filled only while the second field is active; otherwise it is left as
        // supplied.
        if (viewModel.activeMode()
                .value == ActivationMode.SECOND_INPUT
        ) {
            menu.clear()
            menu.setHeaderTitle(
                DecodedText.of(
                    TitleDecoder.decodeHeader(
                        "",
                        (HeaderKeySource.value() xor 0x7ebf).toShort(),
                        (HeaderKeySource.value() xor 0x7c4b).toShort()
                    )
                )
            )
            menu.add(
                0,
                Menu.FIRST,
                0,
                DecodedText.of(
                    KeyedDecoder.decodeLabel(
                        "",
                        (MenuKeySource.value() xor 0x2c30).toShort()
                    )
                )
            )?.let { item ->
                item.isEnabled = codeModel.hasClipboardText()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ActivationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later call that uses binding!!
        // would throw.
        binding = null
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        onFocusChangedInternal(view, hasFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are set up before super.onViewCreated runs.
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onEventReceived(event: ActivationEvent) {
    }

    override fun onEventFailed(event: ActivationEvent) {
    }

    override fun onSessionClosed() {
        viewModel.closeSession()
    }

    override fun onKeyPressed(event: ActivationEvent) {
        handleKeyEvent(event)
    }

    private fun applyStateToController(state: ActivationState?) {
        // A null state turns all three adapter flags off, because each check compares with true.
        adapter?.run {
            setHasSubscription(state?.hasSubscription() == true)
        }
        adapter?.run {
            setActiveSession(state?.isActiveSession() == true)
        }
        adapter?.run {
            setHasMobile(state?.hasMobile() == true)
        }
    }

    private fun handleKeyEvent(event: ActivationEvent) {
        if (event.isDigit()) {
            // The digit is routed through StringResolverF before the ViewModel stores it.
            viewModel.enterDigit(StringResolverF.resolve(event.digit().toString()))
        } else if (event.isDelete()) {
            viewModel.deleteDigit()
        } else if (event.isConfirm()) {
            val currentAdapter = adapter
            // Confirm on field 0 only moves focus to the second field, where the focus guard
            // applies; on field 1, or with no adapter, it calls submit on the controller.
            if (currentAdapter != null && currentAdapter.currentField() == 0) {
                focusSecondInput()
            } else {
                controller?.submit()
            }
        }
    }
}
