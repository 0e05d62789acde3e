/*
 * Shows a result card for missing Bluetooth permission. Caption, subtitle and button label are
 * filled once from an activity-scoped StatusViewModel3, and the title follows its state. The
 * button calls dispatcher.reset(), so dispatcher must be set before it is clicked.
 */
package com.weltatro.bus.fragments.permission.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.Dispatcher6
import app.ui.ResultCardBinding
import app.ui.StatusViewModel3
import app.ui.ViewSpacingHelper

class NoBluetoothPermissionHelpUiFragment : Fragment() {

    /**
     * Obtained through the default provider, so the same instance is shared with other users of it
     * in this activity.
     */
    private val viewModel by lazy { viewModelOf(this) }

    lateinit var dispatcher: Dispatcher6

    private var binding: ResultCardBinding? = null

    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView.
     */
    private val viewBinding: ResultCardBinding
        get() = binding!!

    companion object {

        private fun viewModelOf(owner: NoBluetoothPermissionHelpUiFragment): StatusViewModel3 {
            val viewModelProvider = ViewModelProvider(owner.requireActivity())
            return viewModelProvider.get(StatusViewModel3::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding = ResultCardBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Binds everything to its views programmatically.
     */
    private fun bindViews() {
        ViewSpacingHelper.apply(viewBinding.root)
        viewBinding.captionView.text = viewModel.statusText
        // Bound to viewLifecycleOwner, so the observer ends with the view and a re-created view
        // registers a fresh one.
        viewModel.state.observe(viewLifecycleOwner) {
            viewBinding.titleView.text = it
        }
        viewBinding.subtitleView.text = viewModel.subtitle
        viewBinding.actionButton.text = viewModel.footer
        viewBinding.actionButton.setOnClickListener(::onCancelClickListener)
    }

    private fun onCancelClickListener(view: View) {
        dispatcher.reset()
    }
}
