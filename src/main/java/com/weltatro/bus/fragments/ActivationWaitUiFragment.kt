/*
 * Shows a waiting screen that starts in a loading layout and switches to a result layout as
 * WaitViewModel publishes states. onViewCreated first wires the primary button and both secondary
 * buttons to the presenter and fills the bold text, then observes stateLiveData for the view's
 * lifetime. A MessageState shows its message and the spinner, and hides the content and the
 * buttons. A ResultState fills the title, body and button text, then updateLayout shows either the
 * buttons or the default content, and the action is logged to analytics. currentState holds the
 * last state, so only a change from an earlier state animates.
 */
package com.weltatro.bus.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDApplication
import vh.ActivationState
import vh.ActivationWaitBinding
import vh.ActivationWaitPresenter
import vh.ActivationWaitViewModelFactory
import vh.DimensionUtils2
import vh.MessageState
import vh.ResultState
import vh.WaitViewModel
import vh.applySpan
import vh.setMaxHeight

class ActivationWaitUiFragment : Fragment() {

    private var _binding: ActivationWaitBinding? = null
    private val binding: ActivationWaitBinding
        get() = _binding!!

    /**
     * Must be assigned before any button is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ActivationWaitPresenter
    private val lazyViewModel = lazy(ActivationWaitViewModelFactory(this))

    private val viewModel: WaitViewModel
    get() = lazyViewModel.value

    private val boldSpan = StyleSpan(Typeface.BOLD)
    /**
     * Null until the observer's first emission, so the first result appears without animation.
     */
    private var currentState: ActivationState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActivationWaitBinding.inflate(inflater, container, false)

        return _binding?.root()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupButtons()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupButtons() {
        // Primary button
        binding.primaryButton.setOnClickListener {
            // The two secondary buttons below both call onSecondaryAction, so they are not told
            // apart.
            presenter.onPrimaryAction()
        }

        // Secondary buttons (from ButtonsBinding)
        binding.buttons.apply {
            // Set bold text
            boldText.text = viewModel.texts.bodyText.applySpan(boldSpan)
            firstButton.apply {
                text = viewModel.texts.firstButtonText
                setOnClickListener {
                    presenter.onSecondaryAction()
                }
            }

            secondButton.apply {
                text = viewModel.texts.secondButtonText
                setOnClickListener {
                    presenter.onSecondaryAction()
                }
            }

        }

        // Observe state changes from ViewModel
        observeState()
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the binding
        // getter is not reached after _binding is cleared.
        viewModel.stateLiveData
            .observe(viewLifecycleOwner) { state ->

                when (state) {
                    is MessageState -> {
                        binding.messageText.text = state.message

                        binding.defaultContent.visibility = View.INVISIBLE
                        binding.buttons.root().visibility = View.GONE
                        // Loading state UI
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is ResultState -> {
                        binding.titleText.text = state.texts.title
                        binding.bodyText.text = state.texts.body
                        binding.primaryButton.text = state.buttonText

                        // Animates only when a previous state exists and differs by equals. The
                        // first ResultState, with currentState null, gives false. A ResultState
                        // after a MessageState gives true. A repeated equal ResultState gives
                        // false.
                        val animate = (state != currentState && currentState != null)

                        // Show buttons or default content, animated when the state changed
                        updateLayout(state.action, animate)


                        (requireActivity().application as BankIDApplication).getAnalytics().logEvent(state.action)
                    }
                }

                // Update current state
                currentState = state

            }
    }

    /**
     * showButtons gets the state's action: true shows the secondary buttons and hides the default
     * content, false does the reverse. shouldAdjustIcon only decides whether the icon and the
     * shown block animate in.
     */
    private fun updateLayout(showButtons: Boolean, shouldAdjustIcon: Boolean) {
        // Hide progress and show the icon
        binding.progressBar.visibility = View.GONE

        binding.icon.also {
            // Caps the icon height at a pixel value converted from a dimension resource before the
            // icon is made visible.
            val maxHeightPx = DimensionUtils2.toPixels(
                it.resources,
                R.dimen.large_icon_single_column_max_height_pct
            )
            setMaxHeight(it, maxHeightPx, requireContext())

        }.showWithAnimation(if (shouldAdjustIcon) R.anim.fade_in else null)

        binding.messageContainer.visibility = View.VISIBLE

        // Handle layout for buttons vs content
        if (showButtons) {
            binding.defaultContent.visibility = View.GONE
            binding.buttons.root().showWithAnimation(if (shouldAdjustIcon) R.anim.push_up_in else null)
        } else {
            binding.buttons.root().visibility = View.GONE
            binding.defaultContent.showWithAnimation(if (shouldAdjustIcon) R.anim.push_up_in else null)
        }

        // Announces the new title to accessibility services as a window change, so screen readers
        // pick up the result.
        binding.titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
    }

    /**
     * Utility function to show a view with an optional animation
     */
    private fun View.showWithAnimation(animationRes: Int?) {
        // The view becomes visible even when animationRes is null; only the animation is skipped.
        visibility = View.VISIBLE
        animationRes?.let {
            startAnimation(AnimationUtils.loadAnimation(requireContext(), it))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until onCreateView runs again.
        _binding = null
    }


}
