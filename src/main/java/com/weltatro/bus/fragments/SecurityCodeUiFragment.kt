/*
 * Shows two code entry fields that are filled from an in-app keypad rather than the soft keyboard.
 * The fragment inflates a view binding, makes both fields display-only, installs a SignPresenter
 * as the keypad adapter, and observes four view-model streams that write field text, move focus
 * and toggle keypad buttons. Keypad callbacks arrive through ActivationListener, are tagged with
 * the view model's current focus target and are forwarded to the SecurityCodeListener. Focus
 * changes on the fields feed back into the view model, which keeps the focus target and the
 * presenter's active field in step.
 */
package com.weltatro.bus.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.activation.SecurityCodeActivity
import com.weltatro.bus.application.BankIDActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Objects
import vh.ActivationEvent
import vh.ActivationListener
import vh.ActivityUtil
import vh.DimensionUtils
import vh.FocusPolicy
import vh.FocusTarget
import vh.HostActivity
import vh.Keep
import vh.LazyFactory
import vh.SecurityCodeBinding
import vh.SecurityCodeListener
import vh.SecurityCodeViewModel
import vh.SignPresenter
import vh.StringKeyResolver
import vh.UiState
import vh.ViewModelFactory3
import vh.__u1ac0_23
import vh._u1ac3u1acau865
import vh._u1ac4u1ad5
import vh._u1aca___7
import vh._u1acc_u1ac0
import vh._u1accu1acau865
import vh._u1aceu1ad6u1ac0
import vh._u1ad1u1ac0_
import vh._u1adbu1acd_
import vh.u868u1acau865
import vh.u873u1acau865
import vh.u873u867

@Keep
class SecurityCodeUiFragment : Fragment(), ActivationListener, View.OnFocusChangeListener {

    /**
     * Receives every forwarded keypad event; while it is null, events are dropped by the safe
     * calls.
     */
    @JvmField
    var listener: SecurityCodeListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    @JvmField
    var binding: SecurityCodeBinding? = null

    /**
     * Created in setupAdapter during onViewCreated; before that, handleState and the next-key
     * branch of onKeyClicked see null.
     */
    @JvmField
    var signPresenter: SignPresenter? = null

    /**
     * The view model is created on first access of value, through securityViewModel.
     */
    @JvmField
    val viewModel: Lazy<SecurityCodeViewModel> = LazyFactory.create(ViewModelFactory3(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = SecurityCodeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here means no view references are held once the view is gone.
        binding = null
    }

    /**
     * Only focus gains are handled. The second field may keep focus only when the first code is
     * complete. Otherwise focus is sent back to the first field and the host activity is asked to
     * select field 0. Losing focus is ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // A null view gives a null id, which matches neither field.
        val code: Int? = v?.id
        if (hasFocus) {
            if (code == getBinding().firstCodeInput.id) {
                securityViewModel().setFocusTarget(FocusTarget.FIRST_CODE)
            } else if (code == getBinding().secondCodeInput.id) {
                if (securityViewModel().isCodeComplete(FocusTarget.FIRST_CODE))
                    securityViewModel().setFocusTarget(FocusTarget.SECOND_CODE)
                else {
                    requestCodeFocus()
                    focusField(0)
                }
            }
        }
    }

    override fun onKeypadReset() {
        // The focus target can still be null if the view model has not yet set one.
        listener?.onKeypadReset(securityViewModel().focusTarget().value)
    }

    /**
     * Action keys are forwarded only when the latest keypad state exists and enables the action,
     * so a null state blocks them. Input keys are always forwarded, and keys of any other kind are
     * ignored.
     */
    override fun onKeyReleased(event: ActivationEvent) {
        val code: FocusTarget? = securityViewModel().focusTarget().value
        if (event.isActionKey()) {
            val state = securityViewModel().keypadState().value
            if (state != null && state.isActionEnabled()) {
                listener?.onActionKeyReleased(code, event)
            }
        } else if (event.isInputKey()) {
            listener?.onInputKeyReleased(code, event)
        }
    }

    /**
     * Follows the same gating as onKeyReleased: action presses need an enabling state, and input
     * presses always pass.
     */
    override fun onKeyPressed(event: ActivationEvent) {
        val code: FocusTarget? = securityViewModel().focusTarget().value
        if (event.isActionKey()) {
            val state = securityViewModel().keypadState().value
            if (state != null && state.isActionEnabled()) {
                listener?.onActionKeyPressed(code, event)
            }
        } else if (event.isInputKey()) {
            listener?.onInputKeyPressed(code, event)
        }
    }

    /**
     * Click events are handled differently from press and release: input and action keys are
     * forwarded without checking the keypad state. For the next key, if the presenter's active
     * field is 0, focus moves to the second field, where onFocusChange applies its completeness
     * check. In every other case, including a null presenter, the listener is told instead.
     */
    override fun onKeyClicked(event: ActivationEvent) {
        val code: FocusTarget? = securityViewModel().focusTarget().value
        if (event.isInputKey())
            listener?.onInputKeyClicked(code, event)
        else if (event.isActionKey()) {
            listener?.onActionKeyClicked(code, event)
        } else if (event.isNextKey()) {
            val adapter = signPresenter
            if (adapter != null && adapter.getActiveField() == 0) {
                getBinding().secondCodeInput.requestFocus()
            }
            else listener?.onNextKeyClicked()
        }
    }

    fun requestCodeFocus() {
        getBinding().firstCodeInput.requestFocus()
    }

    fun setSecurityCodeListener(listener: SecurityCodeListener?) {
        this.listener = listener
    }

    fun getSecurityCodeListener(): SecurityCodeListener? = listener

    /**
     * Each of the three keypad buttons is enabled only if the state is non-null and its flag is
     * true, so a null state disables all three. Nothing happens if the presenter has not been
     * created yet.
     */
    private fun handleState(state: UiState?) {
        signPresenter?.setClearEnabled(state != null && state.isClearEnabled())
        signPresenter?.setDeleteEnabled(state != null && state.isDeleteEnabled())
        signPresenter?.setActionEnabled(state != null && state.isActionEnabled())
    }

    /**
     * Before any view setup, this resolves a class by name and looks up a declared no-argument
     * method whose name is built character by character. It then invokes that method statically
     * with no arguments. If the method throws, setupViews never runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Invokes a static method whose class and method names are stored encoded
        val hiddenClass = Class.forName(_u1accu1acau865.`_᫜`("",
                (_u1aceu1ad6u1ac0.`_ᫀ`() xor 0xffffc7ee.toInt()).toShort()))
        val parameterTypes = emptyArray<Class<*>>()
        val arguments = emptyArray<Any>()
        val firstKey = __u1ac0_23.`_ᫀ`()
        val firstShift = (19369.inv() and firstKey or (firstKey.inv() and 0x4ba9)).toShort().toInt()
        val secondKey = __u1ac0_23.`_ᫀ`()
        val secondShift = (7145.inv() and secondKey or (secondKey.inv() and 0x1be9)).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameIterator = _u1ad1u1ac0_("")
        var nameLength = 0
        // Each character is transformed with an offset that grows with its position in the name.
        while (nameIterator.____193()) {
            val codePoint = nameIterator.`_᫓___22`()
            val codec = _u1aca___7.___43(codePoint)
            val decoded = codec.`_᫗ࡳ_`(codePoint)
            nameCodes[nameLength] = codec.`_᫕ࡳ_`(decoded - (firstShift + nameLength) - secondShift)
            nameLength++
        }
        val hiddenMethod: Method = hiddenClass.getDeclaredMethod(String(nameCodes, 0, nameLength), *parameterTypes)
        try {
            // Needed so that a non-public method can be invoked.
            hiddenMethod.isAccessible = true
            hiddenMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the method's own exception instead of the reflective wrapper; a null cause
            // would raise a NullPointerException here.
            throw e.cause!!
        }
        // The views are set up before the superclass call.
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The host activity must be a BankIDActivity, or the cast throws a ClassCastException. The
     * window and keypad-only focus policy are applied before the fields are configured. The
     * presenter is created before the observers are attached, so the first state and focus
     * emissions reach it.
     */
    private fun setupViews() {
        val ac = activity as BankIDActivity
        val textSize = DimensionUtils.codeTextSize(ac, DimensionUtils.CODE_TEXT_SIZE)
        val context = requireContext()
        val serviceKey = _u1acc_u1ac0.`_ᫀ`()
        val imm = context.getSystemService(u873u1acau865.`_ᫀ_2`("",
                (11711.inv() and serviceKey or (serviceKey.inv() and 0x2dbf)).toShort())) as InputMethodManager
        ActivityUtil.prepareWindow(ac)

        ActivityUtil.applyFocusPolicy(ac, FocusPolicy.KEYPAD_ONLY)

        // Both fields get the same text size, the same focus listener and the same input
        // restrictions.
        configureField(getBinding().firstCodeInput, textSize, imm)
        configureField(getBinding().secondCodeInput, textSize, imm)

        // Must come before observeViewModel, because applyFocusTarget and handleState act only on
        // a non-null presenter.
        setupAdapter()

        val titleKey = _u1ac4u1ad5.`_ᫀ`()
        ac.setTitle(StringKeyResolver.resolve(_u1ac3u1acau865.`_ᫍ`("",
                ((titleKey or 0xffffcd67.toInt()) and (titleKey.inv() or (-12953).inv())).toShort(),
                (_u1ac4u1ad5.`_ᫀ`() xor 0xffffa5ba.toInt()).toShort())))

        applyTexts()
        observeViewModel()
    }

    /**
     * Sets the primary and secondary labels and the hints of both fields. Each text is resolved
     * through StringKeyResolver from a key computed at runtime.
     */
    private fun applyTexts() {
        getBinding().primaryLabel.setText(StringKeyResolver.resolve(u868u1acau865.ࡢ("",
                (_u1aceu1ad6u1ac0.`_ᫀ`() xor 0xffffa852.toInt()).toShort())))

        val secondaryView: TextView = getBinding().secondaryLabel
        val secondaryKey = _u1acc_u1ac0.`_ᫀ`()
        val secondaryShift = (5227.inv() and secondaryKey or (secondaryKey.inv() and 0x146b)).toShort().toInt()
        val secondaryFactorKey = _u1acc_u1ac0.`_ᫀ`()
        val secondaryFactor = ((secondaryFactorKey or 0x5d0d) and (secondaryFactorKey.inv() or 23821.inv())).toShort().toInt()
        val secondaryCodes = IntArray("".length)
        val secondaryIterator = _u1ad1u1ac0_("")
        var secondaryLength = 0
        while (secondaryIterator.____193()) {
            val codePoint = secondaryIterator.`_᫓___22`()
            val codec = _u1aca___7.___43(codePoint)
            secondaryCodes[secondaryLength] = codec.`_᫕ࡳ_`(codec.`_᫗ࡳ_`(codePoint) - (secondaryLength * secondaryFactor xor secondaryShift))
            secondaryLength++
        }
        secondaryView.setText(StringKeyResolver.resolve(String(secondaryCodes, 0, secondaryLength)))

        val firstHintView: TextView = getBinding().firstCodeInput
        val hintKey = _u1adbu1acd_.`_ᫀ`()
        val hintShift = ((hintKey or 0xffffb43f.toInt()) and (hintKey.inv() or (-19393).inv())).toShort().toInt()
        val hintOffsetKey = _u1adbu1acd_.`_ᫀ`()
        val hintOffset = ((hintOffsetKey or 0xffffa141.toInt()) and (hintOffsetKey.inv() or (-24255).inv())).toShort().toInt()
        val hintCodes = IntArray("".length)
        val hintIterator = _u1ad1u1ac0_("")
        var hintLength = 0
        while (hintIterator.____193()) {
            val codePoint = hintIterator.`_᫓___22`()
            val codec = _u1aca___7.___43(codePoint)
            val decoded = codec.`_᫗ࡳ_`(codePoint)
            val sum = hintShift + hintLength
            hintCodes[hintLength] = codec.`_᫕ࡳ_`((sum and decoded) + (sum or decoded) - hintOffset)
            hintLength++
        }
        firstHintView.setHint(StringKeyResolver.resolve(String(hintCodes, 0, hintLength)))

        val secondHintView: TextView = getBinding().secondCodeInput
        val secondHintKey = u873u867.`_ᫀ`()
        secondHintView.setHint(StringKeyResolver.resolve(_u1accu1acau865.___44("",
                (15952.inv() and secondHintKey or (secondHintKey.inv() and 0x3e50)).toShort())))
    }

    /**
     * Acts only when the host is a SecurityCodeActivity; for any other host, the as? cast gives
     * null and nothing happens.
     */
    private fun focusField(fieldIndex: Int) {
        val securityCodeActivity: BankIDActivity? = activity as? SecurityCodeActivity
        securityCodeActivity?.selectField(fieldIndex)
    }

    /**
     * Makes the field display-only: no cursor, no long-press menu, and a null keyListener so typed
     * keys do not change the text. Its focus changes are reported to this fragment. The flag 2 is
     * InputMethodManager.HIDE_NOT_ALWAYS.
     */
    private fun configureField(editText: EditText, textSize: Float, imm: InputMethodManager) {
        editText.onFocusChangeListener = this
        editText.isCursorVisible = false
        editText.textSize = textSize
        editText.isLongClickable = false
        editText.keyListener = null
        imm.hideSoftInputFromWindow(editText.windowToken, 2)
    }

    /**
     * The first code stream writes the first field and the second stream writes the second field.
     * The focus and state streams drive focus and the keypad buttons. Binding the observers to
     * viewLifecycleOwner stops them before the binding is cleared.
     */
    private fun observeViewModel() {
        securityViewModel().firstCode().observe(viewLifecycleOwner) { code -> showCode(this, code) }
        securityViewModel().secondCode().observe(viewLifecycleOwner) { code -> showError(this, code) }
        securityViewModel().focusTarget().observe(viewLifecycleOwner) { target -> applyFocusTarget(this, target) }
        securityViewModel().keypadState().observe(viewLifecycleOwner) { state -> applyState(this, state) }
    }

    /**
     * Throws a NullPointerException if called while no view exists.
     */
    private fun getBinding(): SecurityCodeBinding {
        return binding!!
    }

    /**
     * The host activity must implement HostActivity to supply the keypad configuration. The
     * presenter starts with field 0 active, which matches the initial focus on the first field.
     */
    private fun setupAdapter() {
        val ctx: Context = requireContext()
        val keypadConfig = (activity as HostActivity).keypadConfig()
        signPresenter = SignPresenter(ctx, this, keypadConfig)
        signPresenter!!.setActiveField(0)
        getBinding().keypad.keys.adapter = signPresenter
    }

    private fun securityViewModel() = viewModel.value

    /**
     * These are static helpers that the observers call, passing the fragment in explicitly.
     */
    companion object {
        @JvmStatic
        private fun showCode(fragment: SecurityCodeUiFragment, code: String?) {
            // A null value clears the field.
            fragment.getBinding().firstCodeInput.setText(code)
        }

        @JvmStatic
        private fun applyState(fragment: SecurityCodeUiFragment, state: UiState?) {
            fragment.handleState(state)
        }

        @JvmStatic
        private fun showError(fragment: SecurityCodeUiFragment, error: String?) {
            fragment.getBinding().secondCodeInput.setText(error)
        }

        @JvmStatic
        private fun applyFocusTarget(fragment: SecurityCodeUiFragment, target: FocusTarget?) {
            Objects.toString(target)
            // Each target first sets the presenter's active field index and then requests focus.
            // Focus on the second field triggers onFocusChange, which checks again that the first
            // code is complete. A null target changes nothing.
            when (target) {
                FocusTarget.FIRST_CODE -> {
                    fragment.signPresenter?.setActiveField(0)
                    fragment.getBinding().firstCodeInput.requestFocus()
                }
                FocusTarget.SECOND_CODE -> {
                    fragment.signPresenter?.setActiveField(1)
                    fragment.getBinding().secondCodeInput.requestFocus()
                }
                else -> {}
            }
        }
    }
}
