/*
 * Shows the selfie validation screen. It fills the preview image, title and viewfinder once from
 * an activity-scoped DetectionViewModel, and then keeps the progress bar's value and visibility in
 * step with two LiveData streams. Setup waits for onViewCreated, so the binding already exists.
 * The observers use viewLifecycleOwner, so they end with the view before onDestroyView drops the
 * binding.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ColorIds
import app.ui.DetectionViewModel
import app.ui.SelfieValidationBinding
import app.ui.ViewSpacingHelper
import app.ui.ViewfinderConfig

class SelfieValidationUiFragment : Fragment() {

    private var _binding: SelfieValidationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private val viewModel: DetectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DetectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SelfieValidationBinding.inflate(inflater, container, false)

        binding.surfaceView.setZOrderOnTop(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        ViewSpacingHelper.applyInsets(binding.root)
        binding.imagePreview.setImageBitmap(viewModel.previewBitmap);
        binding.titleText.setText(viewModel.tag);

        binding.viewfinder.pathBuilder = ViewfinderConfig.frameStyle
        // Unlike the result screen, the viewfinder color here is set once from a fixed resource id
        // rather than observed.
        binding.viewfinder.color = ContextCompat.getColor(requireContext(), ColorIds.viewfinderFrame)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Because of the safe call, no progress observer is registered when progressLive is null.
        viewModel.progressLive?.observe(viewLifecycleOwner) { progress ->
            dispatchProgress(progress)
        }

        viewModel.progressVisibility.observe(viewLifecycleOwner) { visibility ->
            dispatchVisibility(visibility)
        }
    }

    private fun dispatchProgress(progress: Int?) {
        binding.progressBar.progress = progress!!
    }

    private fun dispatchVisibility(visibility: Int?) {
        // The value goes straight to setVisibility, so the stream has to carry View visibility
        // constants such as View.VISIBLE or View.GONE.
        binding.progressBar.visibility = visibility!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
