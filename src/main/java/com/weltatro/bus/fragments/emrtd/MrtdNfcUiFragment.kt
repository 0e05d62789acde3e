/*
 * The fragment shows a scan result screen driven by a view model scoped to the activity. Fixed
 * texts are copied once in onViewCreated, and LiveData observers bound to the view lifecycle
 * update the step rows, the detail texts, the visibility of each view and a frame-bounded
 * animation. Button clicks go to a presenter supplied from outside, so clicks made before
 * setPresenter do nothing. The view model flag is cleared when the view is created and destroyed,
 * and set only after onResume through a posted runnable. A file-level helper decodes the tag used
 * when animation failures are logged.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import common.MrtdNfcViewModel as MainViewModel
import app.ui.Marker4
import common.MrtdNfcUiListener as IconCallbacks
import app.ui.LinkHandler
import app.ui.StringCursor
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb
import app.ui.FragmentAnimatorListener
import app.ui.CharCodec
import app.ui.ColorIds
import app.ui.ViewSpacingHelper
import app.ui.ResultScreenBinding
import app.ui.StringCrypt
import app.ui.KeyTable
import android.util.Log as AppLogger
import core.ErrorReporter
import core.ErrorCode

@Marker4
class MrtdNfcUiFragment : Fragment() {

    private var _binding: ResultScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must fall inside the
     * view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on first use through the activity's ViewModelProvider, so it is the same instance
     * the activity and its other fragments see; requireActivity throws if the fragment is detached
     * at that moment.
     */
    private val viewModel: MainViewModel by lazy {
        _u1ac9u1ad5u1acb(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Nullable, so every click handler uses a safe call and does nothing while no presenter is
     * set.
     */
    private var presenter: IconCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        _binding = ResultScreenBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The flag is cleared and the animation stopped while the binding still exists; the
        // binding is released only after super, and nothing may touch it afterwards.
        viewModel.setFlag(false)
        binding.animationView.cancelAnimation()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posting to the view defers the flag until a later pass of the main looper, not during
        // onResume itself.
        requireView().post {
            viewModel.setFlag(true)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ViewSpacingHelper.applyInsets(binding.root)
        binding.subtitleText.text = viewModel.getSubtitle()
        binding.secondLabel.text = viewModel.getTitleText()
        binding.secondLabel.contentDescription = viewModel.getDescription()
        binding.subtitleValueText.text = viewModel.getStatusText()
        // Highlights the row of the current step (1-based) and clears the others.
        viewModel.getTimeData().observe(getViewLifecycleOwner()) { value ->
            val rows = mutableListOf(binding.firstRow, binding.secondRow, binding.thirdRow)
            // The value is a 1-based step: 2 removes secondRow from the list and highlights it,
            // then the loop clears firstRow and thirdRow; 0 or less clears all three, and only 1
            // to 3 select a row.
            if (value > 0) {
                rows.removeAt(value - 1).setBackgroundColor(resources.getColor(ColorIds.highlight, null))
            }
            for (row in rows) {
                row.background = null
            }
        }
        viewModel.getHintData().observe(getViewLifecycleOwner()) { value ->
            binding.detailLabel.text = value
        }
        viewModel.getErrorData().observe(getViewLifecycleOwner()) { value ->
            LinkHandler.linkifyText(binding.detailValue, value!!) { isFocusDisabled: Boolean, description: CharSequence? ->
                if (isFocusDisabled) {
                    binding.detailValue.isFocusable = false
                }
                binding.detailValue.contentDescription = description
            }
        }
        binding.nextButton.text = viewModel.getImageText()
        binding.confirmButton.text = viewModel.getNextText()
        binding.reportButton.text = viewModel.getLabelText()
        binding.backButton.text = viewModel.getNextText()
        binding.closeButton.text = viewModel.getSecondRowText()
        binding.secondButton.text = viewModel.getActionText()
        binding.thirdButton.text = viewModel.getAlternateText()
        binding.fourthButton.text = viewModel.getBottomText()
        binding.nextButton.setOnClickListener { presenter?.onStartScanClicked() }
        // The confirm and back buttons both report onContinueClicked.
        binding.confirmButton.setOnClickListener { presenter?.onContinueClicked() }
        binding.reportButton.setOnClickListener { presenter?.onHelpClicked() }
        binding.backButton.setOnClickListener { presenter?.onContinueClicked() }
        binding.closeButton.setOnClickListener { presenter?.onTryAgainClicked() }
        binding.secondButton.setOnClickListener { presenter?.onLaunchActionClicked() }
        binding.thirdButton.setOnClickListener { presenter?.onScanAgainClicked() }
        binding.fourthButton.setOnClickListener { presenter?.onRetryReadClicked() }
        viewModel.getClearData().observe(getViewLifecycleOwner()) { value ->
            binding.contentLayout.visibility = value!!
        }
        viewModel.getRetryData().observe(getViewLifecycleOwner()) { value ->
            binding.detailLabel.visibility = value!!
        }
        viewModel.getCancelData().observe(getViewLifecycleOwner()) { value ->
            binding.detailValue.visibility = value!!
        }
        viewModel.getBackData().observe(getViewLifecycleOwner()) { value ->
            binding.nextButton.visibility = value!!
        }
        viewModel.getDoneData().observe(getViewLifecycleOwner()) { value ->
            binding.confirmButton.visibility = value!!
        }
        viewModel.getResetData().observe(getViewLifecycleOwner()) { value ->
            binding.reportButton.visibility = value!!
        }
        viewModel.getMainData().observe(getViewLifecycleOwner()) { value ->
            binding.backButton.visibility = value!!
        }
        viewModel.getInfoData().observe(getViewLifecycleOwner()) { value ->
            binding.detailsTable.visibility = value!!
        }
        viewModel.getWarnData().observe(getViewLifecycleOwner()) { value ->
            binding.closeButton.visibility = value!!
        }
        viewModel.getStepData().observe(getViewLifecycleOwner()) { value ->
            binding.secondButton.visibility = value!!
        }
        viewModel.getStateData().observe(getViewLifecycleOwner()) { value ->
            binding.thirdButton.visibility = value!!
        }
        viewModel.getProgressData().observe(getViewLifecycleOwner()) { value ->
            binding.fourthButton.visibility = value!!
        }
        binding.animationView.setFailureListener { error ->
            if (error != null) {
                // The warning is logged only when an error object is present, but the failure code
                // is recorded in every case.
                AppLogger.w(decodeString("\u0017$"), error.message)
            }
            ErrorReporter.record(ErrorCode.ANIMATION_FAILURE)
        }
        // The animation plays even when animations are turned off in the system settings.
        binding.animationView.setIgnoreDisabledSystemAnimations(true)
        viewModel.setFlag(false)
        viewModel.getFinishData().observe(getViewLifecycleOwner()) { value ->
            binding.animationView.cancelAnimation()
            if (value != null) {
                binding.animationView.setAnimation(value.animationData)
                binding.animationView.setMinAndMaxFrame(value.startFrame, value.endFrame)
                // A repeat count of -1 loops without end, and 0 plays the frame range once.
                binding.animationView.setRepeatCount(if (value.isLooping) -1 else 0)
                // The listener gets the fragment and the spec, so it can report the end of the
                // animation to the view model.
                binding.animationView.addAnimatorListener(FragmentAnimatorListener(this, value))
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.playAnimation()
            }
        }
        viewModel.getExtraData().observe(getViewLifecycleOwner()) { value ->
            binding.animationView.visibility = value!!
        }
        viewModel.getLastData().observe(getViewLifecycleOwner()) { value ->
            binding.iconImage.visibility = value!!
        }
    }

    fun getPresenter(): IconCallbacks? {
        return presenter
    }

    fun setPresenter(value: IconCallbacks?) {
        presenter = value
    }

    companion object {
        /** The model the fragment shows (its animation listener reports the end of an animation to it). */
        @JvmStatic
        fun getNfcViewModel(fragment: MrtdNfcUiFragment): MainViewModel = fragment.viewModel
    }
}

// Decodes an encoded string constant code point by code point.
private fun decodeString(encoded: String): String {
    // Two 16-bit values taken from the shared seed set the base and the per-index step of the
    // mask.
    val offset = (StringCrypt.seed() xor -3247).toShort()
    val step = (StringCrypt.seed() xor -32123).toShort()
    // Sized to the UTF-16 length, which is an upper bound on the number of code points, so the
    // result uses only the first index entries.
    val codes = IntArray(encoded.length)
    val cursor = StringCursor(encoded)
    var index = 0
    while (cursor.hasNext()) {
        val code = cursor.next()
        val codec = CharCodec.forCode(code)
        val decoded = codec.decode(code)
        // Keys repeat cyclically; with four keys, index 5 uses key 1.
        val key = KeyTable.keys[index % KeyTable.keys.size]
        // Removes the mask (the key xored with index times step plus offset) from the decoded
        // value, then turns the result back into a code point with the same codec.
        codes[index] = codec.encode(decoded - (key.toInt() xor (index * step + offset)))
        index++
    }
    return String(codes, 0, index)
}
