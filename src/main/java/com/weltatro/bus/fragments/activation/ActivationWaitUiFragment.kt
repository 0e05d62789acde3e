/*
 * Runs a waiting screen that switches between a progress phase and a result phase, driven by the
 * uiState LiveData of an activity-scoped view model. Once the view exists, the buttons and dialog
 * labels are wired and observation starts. Each emitted value goes to renderState, which fills in
 * texts and switches layouts; for results, applyState picks the panel from the result's flag. The
 * last rendered state is kept so the next result can decide whether to animate, and clicks are
 * forwarded to an externally assigned listener.
 */
package com.weltatro.bus.fragments.activation

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as ViewModelResolver
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDApplication
import app.ui.ActivityLayoutBinding
import app.ui.CallbackListener
import app.ui.ContentBinding
import app.ui.FragmentEntryPoint
import app.ui.Options as ResultState
import app.ui.ResourceValues
import app.ui.Sentinel7 as State
import app.ui.TextToken as ProgressState
import app.ui.transformIfPresent
import common.setDimensionDp
import ek.CredentialsViewModel as ActivationWaitViewModel

@FragmentEntryPoint
class ActivationWaitUiFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; cleared there so the fragment does not
     * hold a destroyed view.
     */
    private var binding: ActivityLayoutBinding? = null
    /**
     * Must be assigned by the host before any button is clicked, or the click handlers throw.
     */
    lateinit var listener: CallbackListener
    private var state: State? = null
    /**
     * Resolved from the activity, so every fragment that asks the same activity for this type gets
     * the same instance and state.
     */
    private val viewModel: ActivationWaitViewModel by lazy {
        ViewModelResolver(requireActivity()).get(ActivationWaitViewModel::class.java)
    }
    private val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)

    /**
     * Throws if called outside the view's lifetime, so it is only used from view setup and
     * observer callbacks.
     */
    private fun getBinding(): ActivityLayoutBinding = binding!!

    private fun setupBindings() {
        getBinding().backButton.setOnClickListener { onBackClick(it) }

        val dialogBinding : ContentBinding = getBinding().contentBinding

        dialogBinding.title.text =
            viewModel.labels.title.transformIfPresent(boldSpan)

        dialogBinding.positiveButton.apply {
            text = viewModel.labels.positive
            setOnClickListener { onConfirmClick(it) }
        }

        dialogBinding.negativeButton.apply {
            text = viewModel.labels.negative
            setOnClickListener { onCancelClick(it) }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // value is redelivered to a recreated view.
        viewModel.uiState.observe(viewLifecycleOwner, {
            when (it) {
                is ResultState -> {
                    renderState(it)
                }
                is ProgressState -> {
                    renderState(it)
                }
            }
        })
    }

    /**
     * A null animId just makes the view visible with no animation.
     */
    private fun showView(view: View, animId: Int?) {
        view.visibility = View.VISIBLE
        if (animId != null) {
            val animation = AnimationUtils.loadAnimation(requireContext(), animId)
            view.startAnimation(animation)
        }
    }

    /**
     * A true flag shows the content dialog's root and hides contentLayout; false does the
     * opposite.
     */
    private fun applyState(success: Boolean, animate: Boolean) {
        getBinding().headerLayout.visibility = View.GONE

        getBinding().closeButton!!.apply {
            setDimensionDp(ResourceValues.getDimension(resources, R.dimen.close_button_size), requireContext())
        }.let { showView(it, if (animate) R.anim.close_button_enter else null) }

        getBinding().progressLayout.visibility = View.VISIBLE
        if (success) {
            getBinding().contentLayout.visibility =  View.GONE
            getBinding().contentBinding.let { showView(it.rootLayout, if (animate) R.anim.content_enter else null) }
        } else {
            getBinding().contentBinding.rootLayout.visibility =  View.GONE
            showView(getBinding().contentLayout, if (animate) R.anim.content_enter else null)
        }
        getBinding().footerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
    }

    /**
     * A progress state hides both result panels, using INVISIBLE for contentLayout and GONE for
     * the dialog, and shows the header. A result state fills the texts and delegates the panel
     * switch to applyState.
     */
    private fun renderState(newState: State) {
        when (newState) {
            is ProgressState -> {
                getBinding().hintText.text = newState.value
                getBinding().contentLayout.visibility = View.INVISIBLE
                getBinding().contentBinding.rootLayout.visibility = View.GONE
                getBinding().headerLayout.visibility = View.VISIBLE
            }
            is ResultState -> {
                getBinding().footerLayout.text = newState.name.first
                getBinding().containerLayout.text = newState.name.second
                getBinding().backButton.text = newState.label

                // Animate only when switching away from an earlier, different state
                val animate = newState != state && state != null
                applyState(newState.flag, animate)

                (requireActivity().application as? BankIDApplication)?.settingsStore?.reportEvent(newState.flag)
            }
        }
        // Recorded after either branch, so a progress state also counts as the previous state for
        // the next result.
        state = newState
    }

    private fun onCancelClick(it: View) = listener.onAction()

    private fun onConfirmClick(it: View) = listener.onAction()

    private fun onBackClick(it: View) = listener.onStart()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has set binding, so getBinding and viewLifecycleOwner are both
        // available here.
        setupBindings()
        super.onViewCreated(view, savedInstanceState)
    }
}
