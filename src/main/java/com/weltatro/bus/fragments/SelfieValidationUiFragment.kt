/*
 * Drives a selfie validation screen: after inflation, static content is set from the view model,
 * and the fragment then observes the view model's live values, routing each one to a setter that
 * updates one widget. Start and retry taps go to the presenter, which must be assigned before
 * either button is tapped because it is lateinit. Observers are tied to viewLifecycleOwner, so
 * updates stop with the view, and the binding is cleared in onDestroyView.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.ColorCompat
import vh.Keep
import vh.Lazy
import vh.LazyFactory
import vh.SelfieAnimations
import vh.SelfieValidationBinding
import vh.SelfieValidationPresenter
import vh.SelfieValidationViewModel
import vh.SelfieValidationViewModelInitializer
import vh.SelfieViewState
import vh.bindText

@Keep
class SelfieValidationUiFragment : Fragment() {

    // The view model is created on first access.
    private val viewModelLazy: Lazy<SelfieValidationViewModel> =
        LazyFactory.lazy(SelfieValidationViewModelInitializer(this))

    private val viewModel: SelfieValidationViewModel
        get() = viewModelLazy.value

    private var binding: SelfieValidationBinding? = null

    /**
     * Must be set by the owner before any tap; otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SelfieValidationPresenter

    private fun requireBinding(): SelfieValidationBinding = binding!!

    private fun observeViewModel() {
        with(viewModel) {
            statusText.observe(viewLifecycleOwner) { setStatusText(it) }
            statusColor.observe(viewLifecycleOwner) { setStatusColor(it) }
            iconResource.observe(viewLifecycleOwner) { setIconResource(it) }
            // retryText may be absent on the view model, in which case the retry label is never
            // updated from it.
            retryText?.observe(viewLifecycleOwner) { setRetryText(it) }
            progress.observe(viewLifecycleOwner) { setProgress(it) }
            progressVisibility.observe(viewLifecycleOwner) { setProgressVisibility(it) }
            startState.observe(viewLifecycleOwner) { updateState(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelfieValidationBinding.inflate(inflater, container, false)
        // Places the camera surface above the window that holds the other views, so it is drawn
        // over them.
        binding!!.cameraSurface.setZOrderOnTop(true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        with(requireBinding()) {
            previewImage.setImageBitmap(viewModel.previewBitmap)
            overlay.setAnimation(SelfieAnimations.Default.ring())

            retryButton.setOnClickListener { onRetryClicked(it) }
            startButton.setOnClickListener { onStartClicked(it) }
        }
        observeViewModel()
    }

    private fun onStartClicked(view: View) {
        // If no state has been emitted yet, the tap does nothing.
        viewModel.startState.value?.let {
            presenter.onStart(it)
        }
    }

    private fun onRetryClicked(view: View) {
        presenter.onRetry()
    }


    fun setStatusText(statusText: String?) { requireBinding().statusText.bindText(statusText) }
    /**
     * A null color, progress or visibility makes these setters throw on the non-null assertion,
     * while a null icon is simply skipped.
     */
    fun setStatusColor(statusColor: Int?) {
        requireBinding().overlay.setColor(ColorCompat.getColor(requireContext(), statusColor!!))
    }
    fun setIconResource(iconResource: Int?) {
        iconResource?.let { requireBinding().icon.setImageResource(it) }
    }
    fun setProgress(progress: Int?) { requireBinding().progressBar.progress = progress!! }
    fun setProgressVisibility(v: Int?) { requireBinding().progressBar.visibility = v!! }
    fun setRetryText(retryText: String?) { requireBinding().retryButton.bindText(retryText) }
    /**
     * A null state binds a null message to the start button.
     */
    fun updateState(state: SelfieViewState?) { requireBinding().startButton.bindText(state?.message) }
}
