/*
 * Shows a face validation result screen: it reads a view model whose class the hosting activity
 * chooses, fills the preview image and viewfinder once, and then mirrors the view model's LiveData
 * streams into the caption, viewfinder color, overlay image and two button labels. Each button
 * hands the view model's current value to the StepCallbacks given through bind. A tap does nothing
 * if bind was never called or the value is null.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.activities.selfie.SelfieValidationResultActivity
import app.ui.CameraScreenBinding
import app.ui.FaceValidationViewModel
import app.ui.NamedBase
import app.ui.StepCallbacks
import app.ui.ViewSpacingHelper
import app.ui.ViewfinderConfig
import app.ui.setImageResourceOrHide
import app.ui.setTextWithFlags

class SelfieValidationResultUiFragment : Fragment() {

    var presenter: StepCallbacks? = null

    /** The hosting screen takes the page's button clicks. */
    fun bind(callbacks: StepCallbacks) {
        presenter = callbacks
    }

    private var _binding: CameraScreenBinding? = null
    val binding: CameraScreenBinding get() = _binding!!

    // The hosting activity decides which view model class backs this screen.
    private val viewModel: FaceValidationViewModel by lazy {
        // The cast ties this fragment to SelfieValidationResultActivity, and the activity scope
        // means any fragment of that activity asking for the same class gets this same instance.
        val resultActivity = activity as SelfieValidationResultActivity
        ViewModelProvider(requireActivity()).get(resultActivity.viewModelClass()) as FaceValidationViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CameraScreenBinding.inflate(inflater, container, false)
        binding.previewView.setZOrderOnTop(true)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        ViewSpacingHelper.applyInsets(binding.root)

        // The bitmap is read once here and not observed, so later changes to previewBitmap do not
        // reach the image.
        binding.previewImage.setImageBitmap(viewModel.previewBitmap);
        binding.viewfinder.pathBuilder = ViewfinderConfig.frameStyle

        binding.cancelButton.setOnClickListener {
            viewModel.actionLive.value?.let { presenter?.setHandler(it) }
        }

        binding.controlsPanel.setOnClickListener {
            viewModel.faceCapture.value?.let { presenter?.setHandler(it) }
        }

        // LiveData hands an observer its current value right away, so the views show existing
        // state as soon as setup runs.
        viewModel.progressLive.observe(viewLifecycleOwner) { dispatchProgress(it) }

        viewModel.hintIdLive.observe(viewLifecycleOwner) { dispatchMessage(it) }

        viewModel.viewfinderColor.observe(viewLifecycleOwner) { dispatchColor(it) }

        viewModel.actionLive.observe(viewLifecycleOwner) { dispatchState(it) }

        viewModel.faceCapture.observe(viewLifecycleOwner) { dispatchResult(it) }
    }

    private fun dispatchMessage(state: String?) {
        binding.captionText.setTextWithFlags(state)
    }

    private fun dispatchColor(colorRes: Int?) {
        val viewfinder = binding.viewfinder
        val context = requireContext()
        // The stream carries a color resource id, and getColor turns it into a color int before it
        // reaches the viewfinder.
        viewfinder.color = ContextCompat.getColor(context, colorRes!!)
    }

    private fun dispatchState(state: NamedBase?) {
        binding.cancelButton.setTextWithFlags(state?.name)
    }

    private fun dispatchResult(state: NamedBase?) {
        binding.controlsPanel.setTextWithFlags(state?.name)
    }

    private fun dispatchProgress(frames: Int?) {
        // The progress value is shown as an image in overlayView rather than as a number.
        binding.overlayView.setImageResourceOrHide(frames);
    }
}
