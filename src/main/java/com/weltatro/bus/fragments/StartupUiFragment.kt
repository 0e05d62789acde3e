/*
 * Drives a startup screen from a StartupViewModel and forwards button taps to a host-supplied
 * listener. onCreateView inflates the layout binding and binds the shared button bar to the same
 * root. onViewCreated hides and disables the optional controls, then subscribes to the view
 * model's LiveData, which sets each control's label, visibility and enabled flag. The state stream
 * animates the header and swaps the primary button icon. The primary button's tap is routed by the
 * current state. All observers use viewLifecycleOwner, so they stop delivering before
 * onDestroyView clears both bindings.
 */
package com.weltatro.bus.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.google.android.material.button.MaterialButton
import wz.ButtonState
import wz.ButtonsBinding
import wz.DrawableLoader
import wz.Drawables
import wz.FragmentStartupUiBinding
import wz.HeaderAnimator
import wz.Listener
import wz.ModelProvider
import wz.StartupUiState
import wz.StartupViewModel
import wz.StartupViewModelFactory
import wz.ViewHelper

class StartupUiFragment : Fragment() {

    /**
     * Set by the host. Every click handler calls it with a safe call, so while it is null, taps do
     * nothing.
     */
    var listener: Listener? = null
    private var buttons: ButtonsBinding? = null
    private var binding: FragmentStartupUiBinding? = null
    /**
     * Loaded once in setupObservers and reused whenever the state returns to FIRST.
     */
    private var icon: Drawable? = null

    // Scoped to the host activity so it is shared with it.
    private val viewModel: StartupViewModel by lazy {
        // The lazy block first runs in setupObservers, when the fragment is attached, so
        // requireActivity succeeds. The cast throws if the application is another class, and the
        // !! below throws if repository() returns null.
        val app = requireActivity().application
        val repository = (app as BankIDApplication).repository()
        ModelProvider(
            requireActivity(),
            StartupViewModelFactory(repository!!)
        ).get(StartupViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartupUiBinding.inflate(inflater, container, false)
        // The button bar views sit in the same hierarchy, so this binding shares the root's
        // lifetime and is cleared together with it.
        buttons = ButtonsBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        buttons = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // The orientation is passed before any observer is registered.
        viewModel.setOrientation(resources.configuration.orientation)
        icon = DrawableLoader.getDrawable(requireContext(), Drawables.startup_icon)

        viewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }

        // These are only defaults. LiveData delivers its current value once the view lifecycle
        // starts, so any value the view model already holds overrides them.
        binding!!.apply {
            // INVISIBLE keeps the view's layout space, while GONE, used for close, removes it.
            errorText.visibility = View.INVISIBLE

            buttons!!.apply {
                secondary.visibility = View.INVISIBLE
                secondary.isEnabled = false

                close.apply {
                    visibility = View.GONE
                    isEnabled = false
                }

                next.apply {
                    visibility = View.INVISIBLE
                    isEnabled = false
                    setOnClickListener { onCloseClick() }
                }
            }

            primaryButton.setOnClickListener { onNextClick() }
        }

        viewModel.closeButtonState.observe(viewLifecycleOwner) { bindCloseButton(it) }
        viewModel.statusText.observe(viewLifecycleOwner) { setStatusText(it) }
        viewModel.nextButtonState.observe(viewLifecycleOwner) { bindNextButton(it) }
        viewModel.errorText.observe(viewLifecycleOwner) { setErrorText(it) }
        viewModel.errorVisibility.observe(viewLifecycleOwner) { setErrorVisibility(it) }
        viewModel.progressVisibility.observe(viewLifecycleOwner) { setProgressVisibility(it) }
        viewModel.buttonState.observe(viewLifecycleOwner) { bindPrimaryButton(it) }
        viewModel.retryState.observe(viewLifecycleOwner) { bindRetryButton(it) }

        // The header is dimmed by DIM_ALPHA, 0.27.
        ViewHelper.applyFraction(binding!!.header, DIM_ALPHA, requireContext())
    }

    private fun onCloseClick() {
        listener?.onClose()
    }

    private fun onNextClick() {
        // Only FIRST and SECOND dispatch. A null value or any other state, such as THIRD, ignores
        // the tap.
        when (viewModel.state.value) {
            StartupUiState.FIRST -> listener?.onPrimaryAction()
            StartupUiState.SECOND -> listener?.onSecondaryAction()
            else -> return
        }
    }

    private fun onStateChanged(state: StartupUiState) {
        setState(state)
        updateIcon(state)
    }

    private fun setState(state: StartupUiState) {
        (activity as? BankIDActivity)?.let {
            // The flag is true for every state except THIRD. Nothing animates if the host is not a
            // BankIDActivity.
            HeaderAnimator.animate(it, binding!!.header, state != StartupUiState.THIRD)
        }
    }

    // Only the FIRST state shows the icon on the primary button.
    private fun updateIcon(state: StartupUiState) {
        // For example, moving to SECOND passes null and clears the icon. If the button is not a
        // MaterialButton, the icon is left untouched.
        val buttonIcon = if (state == StartupUiState.FIRST) icon else null
        val button = binding!!.primaryButton
        (button as? MaterialButton)?.setIcon(buttonIcon)
    }

    private fun setStatusText(text: String) {
        binding!!.statusText.apply {
            // An empty string hides the view with GONE and keeps its previous text.
            if (text.isNotEmpty()) {
                this.text = text
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setErrorText(text: String) {
        binding!!.errorText.text = text
    }

    /**
     * Receives a raw View visibility constant such as VISIBLE, INVISIBLE or GONE, applied
     * unchanged.
     */
    private fun setErrorVisibility(visibility: Int) {
        binding!!.errorText.visibility = visibility
    }

    private fun setProgressVisibility(visibility: Int) {
        binding!!.progress.visibility = visibility
    }

    /**
     * This and the three bind functions below copy a ButtonState's label, visibility and enabled
     * flag onto one button each.
     */
    private fun bindPrimaryButton(state: ButtonState) {
        binding!!.primaryButton.apply {
            text = state.label()
            visibility = state.visibility()
            isEnabled = state.enabled()
        }
    }

    private fun bindRetryButton(state: ButtonState) {
        buttons!!.secondary.apply {
            text = state.label()
            visibility = state.visibility()
            isEnabled = state.enabled()
        }
    }

    private fun bindCloseButton(state: ButtonState) {
        buttons!!.close.apply {
            text = state.label()
            visibility = state.visibility()
            isEnabled = state.enabled()
        }
    }

    private fun bindNextButton(state: ButtonState) {
        buttons!!.next.apply {
            text = state.label()
            visibility = state.visibility()
            isEnabled = state.enabled()
        }
    }

    companion object {
        const val DIM_ALPHA = 0.27f
    }
}
