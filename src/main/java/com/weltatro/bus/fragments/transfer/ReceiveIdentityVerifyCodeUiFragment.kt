/*
 * Shows a numeric-keypad screen for entering an identity verification code, with views from
 * ReceiveIdentityVerifyCodeBinding and state from an InputViewModel shared with the host activity.
 * When the view is created, it hides the system keyboard, sizes the code text, attaches a
 * NumpadAdapter and binds the views to the view model's LiveData streams. The adapter reports key
 * events back through the EventSlot callbacks. These pass digit, backspace and special keys to
 * uploadListener, and analytics actions to the host ReceiveIdentityVerifyCodeActivity. Several
 * strings, including a reflected class and method name, the hint and an instruction label, are
 * rebuilt at run time by per-character shift loops.
 */
package com.weltatro.bus.fragments.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import app.ui.AnalyticsEvent
import app.ui.CipherSeed
import app.ui.CodePointReader
import app.ui.ComponentFactory
import app.ui.DecodeSeed
import app.ui.DualKeyDecoder
import vh.ActivationListener as EventSlot
import app.ui.GlyphCodec
import app.ui.InputViewModel
import androidx.core.view.ViewCompat as InsetsHelper
import app.ui.MaskSeed
import vh.SignPresenter as NumpadAdapter
import vh.ActivationEvent as NumpadKey
import app.ui.BooleanTriple as NumpadState
import app.ui.OffsetSeed
import app.ui.ReceiveIdentityVerifyCodeBinding
import app.ui.ShiftTable
import app.ui.SingleKeyDecoder
import app.ui.TextDecoder
import app.ui.TextFormatter
import vh.DimensionUtils as TextSizes
import app.ui.UploadListener
import app.ui.XorSeed
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb
import app.ui.applyText
import app.ui.replaceText
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ReceiveIdentityVerifyCodeUiFragment : Fragment(), EventSlot {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; requireBinding throws outside that window.
     */
    private var binding: ReceiveIdentityVerifyCodeBinding? = null
    /**
     * Scoped to the activity through ViewModelProvider, so every fragment of the same activity
     * gets the same instance; the factory receives a null account if the application is not a
     * BankIDApplication.
     */
    private val viewModel by lazy {
        val activity = requireActivity()
        val application = requireActivity().application
        val component = (application as? BankIDApplication)?.account
        _u1ac9u1ad5u1acb(activity, ComponentFactory(component)).get(InputViewModel::class.java)
    }

    private var numpadAdapter: NumpadAdapter? = null

    /**
     * Must be assigned before any key callback runs, or the first key event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadListener: UploadListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ReceiveIdentityVerifyCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the host activity is not a BankIDActivity.
        val activity = activity as BankIDActivity
        val serviceSeed = DecodeSeed.get()
        // The service name passed to the reflected method is built from two seed-derived keys.
        val serviceName = DualKeyDecoder.decode(
            "",
            (serviceSeed xor 5787).toShort(),
            (DecodeSeed.get() xor 0x5a6d).toShort(),
        )
        // The input method service is looked up through reflection on encoded names.
        val targetClass = Class.forName(SingleKeyDecoder.decode("", (CipherSeed.get() xor 0xffffb7f8.toInt()).toShort()))
        val parameterTypes = arrayOfNulls<Class<*>>(1)
        // Each character of the parameter type name is shifted down by three times this key plus
        // its index; with a key of 2, the character at index 1 is lowered by 7.
        val typeKey = (OffsetSeed.get() xor -8774).toShort()
        // Sized by UTF-16 length, which is never less than the code point count, so the loop
        // cannot overflow the array.
        val typeName = IntArray("".length)
        val typeReader = CodePointReader("")
        var typeLength = 0
        while (typeReader.hasMore()) {
            val codePoint = typeReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            typeName[typeLength] = codec.fromValue(value - (typeKey + typeKey + typeKey + typeLength))
            typeLength++
        }
        // The rebuilt type name becomes the single parameter type used for the method lookup
        // below.
        parameterTypes[0] = Class.forName(String(typeName, 0, typeLength))
        val arguments = arrayOf<Any?>(serviceName)
        val nameKey = (XorSeed.get() xor -23432).toShort()
        val nameStep = (XorSeed.get() xor -31248).toShort()
        val methodName = IntArray("".length)
        val methodReader = CodePointReader("")
        var methodLength = 0
        while (methodReader.hasMore()) {
            val codePoint = methodReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // The shift is (index times nameStep) xor nameKey, because Kotlin's infix xor binds
            // looser than multiplication; for index 0 it is just nameKey.
            methodName[methodLength] = codec.fromValue(value - (methodLength * nameStep xor nameKey.toInt()))
            methodLength++
        }
        val method: Method = targetClass.getMethod(String(methodName, 0, methodLength), *parameterTypes)
        // The method is invoked on the activity with the service name, and its result is later
        // cast to InputMethodManager.
        val service: Any? = try {
            method.isAccessible = true
            method.invoke(activity, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method instead of the reflection
            // wrapper.
            throw e.cause!!
        }
        (service as InputMethodManager).hideSoftInputFromWindow(requireBinding().codeInput.windowToken, 2)
        requireBinding().codeInput.textSize = TextSizes.codeTextSize(activity, TextSizes.CODE_TEXT_SIZE)
        // Runs after the keyboard is hidden so the on-screen numpad becomes the only input.
        setupNumpad(activity)
        observeViewModel()
    }

    /**
     * Runs before super.onViewCreated and before the numpad exists, so only the view model and the
     * binding are used here.
     */
    private fun setupViews() {
        InsetsHelper.requestApplyInsets(requireBinding().root)
        viewModel.setDefault(resources.configuration.orientation)
        val text = requireBinding().codeInput
        val hintKey = (CipherSeed.get() xor 0xffff9c22.toInt()).toShort()
        val hint = IntArray("".length)
        val hintReader = CodePointReader("")
        var hintLength = 0
        while (hintReader.hasMore()) {
            val codePoint = hintReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each code point is raised by a table entry, cycled by index, xor'ed with twice
            // hintKey plus the index; at index 0 that is VALUES[0] xor (2 * hintKey).
            val shift = ShiftTable.VALUES[hintLength % ShiftTable.VALUES.size] xor (hintKey + hintKey + hintLength)
            hint[hintLength] = codec.fromValue(shift + value)
            hintLength++
        }
        text.hint = TextFormatter.format(String(hint, 0, hintLength))
        // With accessibility focus on the field, a tap makes the code indicator announce its
        // content instead of doing nothing.
        text.setOnClickListener { clicked ->
            if (clicked == text && clicked.isAccessibilityFocused) {
                requireBinding().codeIndicator.announceContent()
            }
        }
        text.requestFocus()
        text.isCursorVisible = false
        text.isLongClickable = false
        // With no key listener, no cursor and no long click, the field cannot be edited directly;
        // only the inputText observer changes its text.
        text.keyListener = null
        requireBinding().statusView.visibility = View.GONE
        requireBinding().headerText.text = viewModel.referrerText
    }

    private fun setupNumpad(activity: BankIDActivity) {
        requireBinding().codeInput.requestFocus()
        val adapter = NumpadAdapter(activity, this, NumpadKey.KEYPAD)
        numpadAdapter = adapter
        // Key index 5 is the same key whose label the locked2 observer rewrites.
        adapter.setSelection(5)
        requireBinding().numpadLayout.numpad.adapter = adapter
        // Applies the current lengthHintData value at once, so the key states are correct before
        // the observer delivers updates.
        applyState(viewModel.lengthHintData.value)
    }

    private fun observeViewModel() {
        // A true value shows the progress overlay and hides the status and input areas; false
        // restores them.
        viewModel.submitEnabled.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                requireBinding().progressOverlay.root.visibility = View.VISIBLE
                requireBinding().statusView.visibility = View.GONE
                requireBinding().inputContainer.visibility = View.GONE
            } else {
                requireBinding().progressOverlay.root.visibility = View.GONE
                requireBinding().statusView.visibility = View.VISIBLE
                requireBinding().inputContainer.visibility = View.VISIBLE
            }
        }
        viewModel.idle.observe(viewLifecycleOwner) { visible ->
            requireBinding().progressOverlay.progressDetails.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.isSubmittableLive.observe(viewLifecycleOwner) { message ->
            requireBinding().progressOverlay.progressMessage.applyText(message)
        }
        // The non-null assertion throws if the view model ever posts a null code.
        viewModel.inputText.observe(viewLifecycleOwner) { code ->
            requireBinding().codeInput.replaceText(code!!)
        }
        // The code indicator is reset with every new error message.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            requireBinding().codeIndicator.reset()
            requireBinding().errorLayout.errorText.text = message
        }
        viewModel.submitEnabledLive.observe(viewLifecycleOwner) { visible ->
            requireBinding().errorLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.lengthHintData.observe(viewLifecycleOwner) { state ->
            applyState(state)
        }
        // The emitted value is ignored; each emission rebuilds the instruction text and, if the
        // numpad exists, relabels key 5.
        viewModel.locked2.observe(viewLifecycleOwner) { _ ->
            val instructionView = requireBinding().instructionText
            val model = viewModel
            val instructionKey = (XorSeed.get() xor 0xffffd014.toInt()).toShort()
            val instruction = IntArray("".length)
            val instructionReader = CodePointReader("")
            var instructionLength = 0
            while (instructionReader.hasMore()) {
                val codePoint = instructionReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // Each code point is raised by twice instructionKey plus its index; with a key of
                // 3, index 2 gains 8.
                instruction[instructionLength] = codec.fromValue(instructionKey + instructionKey + instructionLength + value)
                instructionLength++
            }
            instructionView.text = model.buildLabel(String(instruction, 0, instructionLength))
            numpadAdapter?.let { adapter ->
                adapter.setKeyLabel(
                    5,
                    viewModel.buildLabel(
                        TextDecoder.decode("", (MaskSeed.get() xor -3158).toShort(), (MaskSeed.get() xor -29722).toShort())
                    )
                )
            }
        }
        viewModel.hasContentText.observe(viewLifecycleOwner) { description ->
            requireBinding().descriptionText.text = description
        }
    }

    /**
     * A null state disables all three keys; third controls clear and delete together, and second
     * controls the action key, so (x, true, false) enables only the action key.
     */
    private fun applyState(state: NumpadState?) {
        numpadAdapter?.setClearEnabled(state != null && state.third)
        numpadAdapter?.setDeleteEnabled(state != null && state.third)
        numpadAdapter?.setActionEnabled(state != null && state.second)
    }

    /**
     * The next key is checked first, so a key matching both tests reports only the ACTION event.
     */
    override fun onKeyAction(key: NumpadKey) {
        val activity = activity as ReceiveIdentityVerifyCodeActivity
        if (key.isNextKey()) {
            activity.startFlow(179, AnalyticsEvent.ACTION)
        } else if (key.isInputKey()) {
            activity.startFlow(184, AnalyticsEvent.OTHER)
        }
    }

    /**
     * Checks run in order input, action, next, and only the first match is forwarded to
     * uploadListener.
     */
    override fun onKeyClicked(key: NumpadKey) {
        if (key.isInputKey()) {
            uploadListener.onNumberClicked(key)
        } else if (key.isActionKey()) {
            uploadListener.onBackspaceClicked(key)
        } else if (key.isNextKey()) {
            uploadListener.onSpecialClicked()
        }
    }

    /**
     * Only action and input keys send press and release events; other keys are ignored.
     */
    override fun onKeyPressed(key: NumpadKey) {
        if (key.isActionKey()) {
            uploadListener.onBackspacePressed(key)
        } else if (key.isInputKey()) {
            uploadListener.onNumberPressed(key)
        }
    }

    override fun onKeyReleased(key: NumpadKey) {
        if (key.isActionKey()) {
            uploadListener.onBackspaceReleased(key)
        } else if (key.isInputKey()) {
            uploadListener.onNumberReleased(key)
        }
    }

    /**
     * Resets the view model's input with the argument false when the numpad reports its input
     * closed.
     */
    override fun onInputClosed() {
        viewModel.reset(false)
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): ReceiveIdentityVerifyCodeBinding {
        return binding!!
    }
}
