/*
 * Shows a one-time code in a read-only field with an option picker, instruction texts and an
 * action list, all driven by an activity-scoped OtpViewModel. onCreateView inflates the binding,
 * and onViewCreated configures the input and builds its hint and status texts from transformed
 * code points. It then hides the soft keyboard, attaches the SignPresenter and subscribes the
 * LiveData observers that refresh the views. Presenter actions come back through onActivationEvent
 * and are forwarded to activityCallbacks. The binding is valid only between onCreateView and
 * onDestroyView, and activityCallbacks must be assigned before any action event arrives.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.activities.OtpActivity
import com.weltatro.bus.application.BankIDActivity
import vh.ActionState
import vh.ActivationEvent
import vh.ActivationListener
import vh.ActivityCallbacks
import vh.ActivityMode
import vh.ActivityUtil
import vh.CharCodec
import app.ui.CodePointIterator
import vh.DimensionUtils
import vh.FocusPolicy
import vh.FragmentOtpBinding
import app.ui.KeyTable
import app.ui.MaskProvider
import vh.OffsetProvider
import vh.OtpViewModel
import app.ui.SeedProvider
import app.ui.ShiftProvider
import vh.SignPresenter
import vh.SpanFormatter
import vh.SpinnerStyle
import vh.StringKeyResolver
import app.ui.StringUnmasker
import vh.UiComponent

@UiComponent
class OtpUiFragment : Fragment(), ActivationListener {
	/**
	 * Null outside the view lifecycle, so the binding getter throws if it is read before
	 * onCreateView or after onDestroyView.
	 */
	private var _binding: FragmentOtpBinding? = null
	/**
	 * Created on the first options emission and reused after that.
	 */
	private var spinnerAdapter: ArrayAdapter<String>? = null
	/**
	 * Stays null until setupPresenter runs, so the null-safe calls before then do nothing.
	 */
	private var presenter: SignPresenter? = null
	/**
	 * The host must assign this before onActivationEvent fires, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var activityCallbacks: ActivityCallbacks
	/**
	 * Scoped to the activity, so other fragments of the same activity share it; it is created on
	 * first access, which needs an attached fragment.
	 */
	private val viewModel: OtpViewModel by lazy { ViewModelProvider(requireActivity())[OtpViewModel::class.java] }
	/**
	 * Style 1 is Typeface.BOLD; it is passed to SpanFormatter for the detail line.
	 */
	private val boldSpan = StyleSpan(1)

	private val binding: FragmentOtpBinding
		get() = _binding!!

	private fun setupPresenter(activity: BankIDActivity) {
		// The presenter is the adapter of actionList and receives this fragment as its listener.
		presenter = SignPresenter(activity, this)
		binding.inputLayout.actionList.adapter = presenter
		presenter?.setSelection(1)
	}

	private fun observeViewModel(activity: BankIDActivity) {
		// All observers use viewLifecycleOwner, so they stop at onDestroyView together with the
		// binding.
		viewModel.codeText.observe(viewLifecycleOwner) { binding.inputLayout.presenterInput.setText(it) }
		viewModel.options.observe(viewLifecycleOwner) { showOptionsInternal(activity, it) }
		viewModel.actionState.observe(viewLifecycleOwner) { updateStateInternal(it) }
		// The spinner appears only for two or more options; null, 0 or 1 shows the plain option
		// text instead.
		viewModel.optionCount.observe(viewLifecycleOwner) { setSpinnerVisible(it != null && it > 1) }
		// Both observers call showTexts with the other value's current state, so a change to
		// either refreshes the texts; until both are non-null, the texts are cleared.
		viewModel.selectedOption.observe(viewLifecycleOwner) { showTexts(it, viewModel.infoText.value) }
		viewModel.infoText.observe(viewLifecycleOwner) { showTexts(viewModel.selectedOption.value, it) }
	}

	private fun setupViews() {
		val presenterInput: EditText = binding.inputLayout.presenterInput
		// Makes the field display-only: no click handler, no cursor and no long-press menu, though
		// it still takes focus.
		presenterInput.setOnClickListener(null)
		presenterInput.isCursorVisible = false
		presenterInput.isLongClickable = false
		presenterInput.requestFocus()
		binding.spinner.setStyle(SpinnerStyle.DEFAULT)
		binding.spinner.onItemSelectedListener = FocusPolicy(this)
	}

	private fun showTexts(option: String?, info: String?) {
		var detail: CharSequence = ""
		if (option != null && info != null) {
			// Orientation 2 is landscape and 1 is portrait. For example, landscape with
			// smallestScreenWidthDp 320 is compact, portrait with height 480 is compact, and
			// portrait with height 640 is not.
			val orientation = resources.configuration.orientation
			// Small screens get a shorter instruction and no detail line
			val compact = orientation == 2 && resources.configuration.smallestScreenWidthDp < SMALL_WIDTH_THRESHOLD_DP ||
				orientation == 1 && resources.configuration.screenHeightDp < SCREEN_HEIGHT_THRESHOLD_DP
			val instructionView = binding.instructionText
			val instruction: String
			if (compact) {
				val mask = MaskProvider.get()
				// The masking expression equals mask xor -24357; toShort().toInt() keeps the low
				// 16 bits, sign-extended.
				val key = (((-24357).inv() and mask) or (mask.inv() and 0x5f24.inv())).toShort().toInt()
				val codes = IntArray("".length)
				val iterator = CodePointIterator("")
				var index = 0
				while (iterator.hasNext()) {
					val codePoint = iterator.next()
					val codec = CharCodec.of(codePoint)
					// (key and index) + (key or index) equals key + index, so each code point is
					// lowered by key plus its position.
					codes[index] = codec.fromValue(codec.toValue(codePoint) - ((key and index) + (key or index)))
					// (index and 1) + (index or 1) equals index + 1.
					index = (index and 1) + (index or 1)
				}
				// In compact mode the resolved text is used as a format pattern with info as its
				// argument.
				instruction = String.format(StringKeyResolver.resolve(String(codes, 0, index)), info)
			} else {
				val mask = MaskProvider.get()
				val key = (((-5811).inv() and mask) or (mask.inv() and 0x16b2.inv())).toShort().toInt()
				val mask2 = MaskProvider.get()
				// The expression equals mask2 xor -32634, truncated to 16 bits.
				val offset = ((mask2 or -32634) and (mask2.inv() or (-32634).inv())).toShort().toInt()
				val codes = IntArray("".length)
				val iterator = CodePointIterator("")
				var index = 0
				while (iterator.hasNext()) {
					val codePoint = iterator.next()
					val codec = CharCodec.of(codePoint)
					// Each code point is lowered by key + index, then raised by offset.
					codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) + offset)
					index = (index and 1) + (index or 1)
				}
				instruction = StringKeyResolver.resolve(String(codes, 0, index))
			}
			instructionView.text = instruction
			val detailView = binding.detailText
			if (!compact) {
				// The key is the mask xor -16887, truncated to 16 bits.
				val key = (MaskProvider.get() xor -16887).toShort().toInt()
				val codes = IntArray("".length)
				val iterator = CodePointIterator("")
				var index = 0
				while (iterator.hasNext()) {
					val codePoint = iterator.next()
					val codec = CharCodec.of(codePoint)
					val value = codec.toValue(codePoint)
					var doubled = key
					var carry = key
					// Carry-propagation addition: this loop yields key + key, so total starts at 3
					// * key.
					while (carry != 0) {
						val sum = doubled xor carry
						carry = (doubled and carry) shl 1
						doubled = sum
					}
					var total = doubled + key
					var indexCarry = index
					// Adds index the same way, so each code point is lowered by 3 * key + index.
					while (indexCarry != 0) {
						val sum = total xor indexCarry
						indexCarry = (total and indexCarry) shl 1
						total = sum
					}
					codes[index] = codec.fromValue(value - total)
					index++
				}
				// The detail line is shown only outside compact mode, with info formatted in and
				// the bold span handed to SpanFormatter.
				detail = SpanFormatter.format(String.format(StringKeyResolver.resolve(String(codes, 0, index)), info), boldSpan)
			}
			detailView.text = detail
			// 8 is View.GONE and 0 is View.VISIBLE.
			binding.detailText.visibility = if (compact) 8 else 0
			val optionView = binding.optionText
			val builder = StringBuilder()
			val labelOffset = OffsetProvider.get()
			// Equivalent to labelOffset xor 0x7e3d, truncated to 16 bits.
			val labelKey = ((32317.inv() and labelOffset) or (labelOffset.inv() and 0x7e3d)).toShort().toInt()
			val labelCodes = IntArray("".length)
			val labelIterator = CodePointIterator("")
			var labelIndex = 0
			while (labelIterator.hasNext()) {
				val codePoint = labelIterator.next()
				val codec = CharCodec.of(codePoint)
				val value = codec.toValue(codePoint)
				val mix = (labelKey or labelIndex) and (labelKey.inv() or labelIndex.inv())
				// mix is labelKey xor labelIndex, and (mix and value) + (mix or value) equals mix
				// + value.
				labelCodes[labelIndex] = codec.fromValue((mix and value) + (mix or value))
				labelIndex = (labelIndex and 1) + (labelIndex or 1)
			}
			// Shows the resolved label, a space, then the option.
			optionView.text = builder.append(StringKeyResolver.resolve(String(labelCodes, 0, labelIndex))).append(' ').append(option).toString()
		} else {
			binding.instructionText.text = ""
			binding.optionText.text = ""
		}
	}

	private fun setSpinnerVisible(visible: Boolean) {
		// The spinner and optionText are shown alternately, never both.
		val currentBinding = binding
		if (visible) {
			currentBinding.spinner.isClickable = true
			currentBinding.spinner.isEnabled = true
			// The prompt key is unmasked with OffsetProvider xor 0x6ce3.
			currentBinding.spinner.prompt = StringKeyResolver.resolve(StringUnmasker.unmask("", (OffsetProvider.get() xor 0x6ce3).toShort()))
			currentBinding.spinner.visibility = 0
			currentBinding.optionText.visibility = 8
			return
		}
		currentBinding.spinner.isClickable = false
		currentBinding.spinner.isEnabled = false
		currentBinding.spinner.visibility = 8
		currentBinding.optionText.visibility = 0
	}

	private fun updateStateInternal(state: ActionState?) {
		// A null state disables all three actions; otherwise each follows its own flag.
		presenter?.setCancelEnabled(state != null && state.isCancelEnabled())
		presenter?.setResendEnabled(state != null && state.isResendEnabled())
		presenter?.setRestartEnabled(state != null && state.isRestartEnabled())
	}

	private fun showOptionsInternal(activity: BankIDActivity, list: ArrayList<String>) {
		// Later calls reuse the adapter built around the first list and only notify it.
		if (spinnerAdapter == null) {
			val newAdapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list)
			this.spinnerAdapter = newAdapter
			newAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			binding.spinner.adapter = spinnerAdapter
		}
		spinnerAdapter?.notifyDataSetChanged()
		// Restores the view model's selected index; false skips the selection animation.
		binding.spinner.setSelection(viewModel.selectedIndex(), false)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToParent is false because the fragment manager adds the returned view itself.
		_binding = FragmentOtpBinding.inflate(inflater, container, false)
		return _binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops view references once the view is gone while the fragment may live on.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Runs before super, so the input is focused and styled before the base class handles the
		// view.
		setupViews()
		super.onViewCreated(view, savedInstanceState)
		val otpActivity = activity as OtpActivity
		val presenterInput: EditText = binding.inputLayout.presenterInput
		val seed = SeedProvider.get()
		// Equivalent to seed xor -4168, truncated to 16 bits.
		val hintKey = (((-4168).inv() and seed) or (seed.inv() and 0x1047.inv())).toShort().toInt()
		val hintCodes = IntArray("".length)
		val hintIterator = CodePointIterator("")
		var hintIndex = 0
		while (hintIterator.hasNext()) {
			val codePoint = hintIterator.next()
			val codec = CharCodec.of(codePoint)
			val value = codec.toValue(codePoint)
			val table = KeyTable.TABLE
			val tableKey = table[hintIndex % table.size].toInt()
			val mix = (hintKey and hintIndex) + (hintKey or hintIndex)
			// KeyTable is cycled by position; each code point is lowered by (hintKey + index) xor
			// its table entry.
			hintCodes[hintIndex] = codec.fromValue(value - ((mix.inv() and tableKey) or (tableKey.inv() and mix)))
			hintIndex = (hintIndex and 1) + (hintIndex or 1)
		}
		presenterInput.hint = StringKeyResolver.resolve(String(hintCodes, 0, hintIndex))
		presenterInput.textSize = DimensionUtils.get(otpActivity, DimensionUtils.DEFAULT)
		// Without a key listener the field accepts no typed input; its text comes only from
		// codeText.
		presenterInput.keyListener = null
		val seed1 = SeedProvider.get()
		// Both keys are the seed xor a constant (-11487 and -22549), truncated to 16 bits.
		val serviceKey = ((seed1 or -11487) and (seed1.inv() or (-11487).inv())).toShort().toInt()
		val seed2 = SeedProvider.get()
		val serviceStep = (((-22549).inv() and seed2) or (seed2.inv() and 0x5814.inv())).toShort().toInt()
		val serviceCodes = IntArray("".length)
		val serviceIterator = CodePointIterator("")
		var serviceIndex = 0
		while (serviceIterator.hasNext()) {
			val codePoint = serviceIterator.next()
			val codec = CharCodec.of(codePoint)
			val value = codec.toValue(codePoint)
			val mix = (serviceIndex * serviceStep) xor serviceKey
			// Adds (index * serviceStep) xor serviceKey to the code point; the loop below
			// increments serviceIndex by carry propagation.
			serviceCodes[serviceIndex] = codec.fromValue((mix and value) + (mix or value))
			var carry = 1
			while (carry != 0) {
				val sum = serviceIndex xor carry
				carry = (serviceIndex and carry) shl 1
				serviceIndex = sum
			}
		}
		// The built name is passed to getSystemService, and the non-null cast throws if the result
		// is null or another type.
		val inputMethodManager = otpActivity.getSystemService(String(serviceCodes, 0, serviceIndex)) as InputMethodManager
		// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
		inputMethodManager.hideSoftInputFromWindow(presenterInput.windowToken, 2)
		// The presenter is created before the observers, so the first actionState emission reaches
		// it.
		setupPresenter(otpActivity)
		observeViewModel(otpActivity)
		ActivityUtil.setup(otpActivity)
		ActivityUtil.setMode(otpActivity, ActivityMode.DEFAULT)
		// The status view is hidden on tablets.
		binding.statusView.visibility = if (ActivityUtil.isTablet(otpActivity)) 8 else 0
		val statusView = binding.statusView
		val shift1 = ShiftProvider.get()
		// statusKey and statusOffset are the shift xor 30318 and xor 28651, truncated to 16 bits.
		val statusKey = ((30318.inv() and shift1) or (shift1.inv() and 0x766e)).toShort().toInt()
		val shift2 = ShiftProvider.get()
		val statusOffset = ((28651.inv() and shift2) or (shift2.inv() and 0x6feb)).toShort().toInt()
		val statusCodes = IntArray("".length)
		val statusIterator = CodePointIterator("")
		var statusIndex = 0
		while (statusIterator.hasNext()) {
			val codePoint = statusIterator.next()
			val codec = CharCodec.of(codePoint)
			val value = codec.toValue(codePoint)
			val base = statusKey + statusIndex
			// Computes statusKey + index + value, then adds statusOffset by carry propagation.
			var sum = (base and value) + (base or value)
			var carry = statusOffset
			while (carry != 0) {
				val next = sum xor carry
				carry = (sum and carry) shl 1
				sum = next
			}
			statusCodes[statusIndex] = codec.fromValue(sum)
			var step = 1
			while (step != 0) {
				val next = statusIndex xor step
				step = (statusIndex and step) shl 1
				statusIndex = next
			}
		}
		statusView.text = StringKeyResolver.resolve(String(statusCodes, 0, statusIndex))
	}

	/**
	 * Cancel and close events need no handling here.
	 */
	override fun onCancel(event: ActivationEvent) {
	}

	override fun onClose(event: ActivationEvent) {
	}

	override fun onRetry() {
		// Clears the loading flag so the view can accept a new attempt.
		viewModel.setLoading(false)
	}

	/**
	 * Checked in order: cancel wins over restart, restart over resend; any other event is ignored.
	 * Resend passes the selected option, which may be null.
	 */
	override fun onActivationEvent(event: ActivationEvent) {
		if (event.isCancel()) {
			activityCallbacks.cancelFlow(event)
			return
		}
		if (event.isRestart()) {
			activityCallbacks.restartOtp(event)
			return
		}
		if (event.isResend()) {
			activityCallbacks.resendOtp(viewModel.selectedOption.value)
		}
	}

	companion object {
		// Below these sizes in dp the compact instruction layout is used
		const val SCREEN_HEIGHT_THRESHOLD_DP = 496
		const val SMALL_WIDTH_THRESHOLD_DP = 360
	}
}
