/*
 * Shows the missing location permission panel. The title, subtitle and two button labels come from
 * a NoLocationPermissionState taken from the activity's ViewModelProvider, and the two buttons
 * call onContinue and onFinish on the screen passed to bindTo. The state is keyed to the activity,
 * so other fragments of that activity asking for the same class get the same instance.
 */
package com.weltatro.bus.fragments.permission.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import vh.Keep
import kotlin.Lazy
import vh.LazyFactory
import app.ui.PanelBinding as NoLocationPermissionBinding
import app.ui.BankIdViewModel7 as NoLocationPermissionState
import app.ui.Scheduler as NoLocationPermissionViewModel

@Keep
class NoLocationPermissionUiFragment : Fragment() {

    private var _binding: NoLocationPermissionBinding? = null
    private val binding: NoLocationPermissionBinding
        get() = _binding!!

    /**
     * Set only by bindTo. A button tap before bindTo throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NoLocationPermissionViewModel

    /**
     * requireActivity inside the lambda throws if the fragment is not attached when the value is
     * first taken.
     */
    private val sharedViewModel: Lazy<NoLocationPermissionState> =
        LazyFactory.create { ViewModelProvider(requireActivity())[NoLocationPermissionState::class.java] }
    private val uiState: NoLocationPermissionState
        get() = sharedViewModel.value

    /** The screen whose [NoLocationPermissionViewModel] members the buttons call. */
    fun bindTo(screen: NoLocationPermissionViewModel) {
        viewModel = screen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = NoLocationPermissionBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews()

        super.onViewCreated(view, savedInstanceState)
    }

    private fun bindViews() {
        // The title is copied once from code, while the subtitle and button labels below follow
        // LiveData for as long as the view lifecycle lasts.
        binding.titleView.text = uiState.code
        uiState.message.observe(viewLifecycleOwner) { subtitleText ->
            binding.subtitleView.text = subtitleText
        }
        // The primary label follows statusText and the secondary label follows status, so swapping
        // these two lines would swap the buttons' captions.
        uiState.statusText.observe(viewLifecycleOwner) { binding.primaryButton.text = it }
        binding.primaryButton.setOnClickListener { viewModel.onContinue() }
        uiState.status.observe(viewLifecycleOwner) { binding.secondaryButton.text = it }
        binding.secondaryButton.setOnClickListener { viewModel.onFinish() }
    }
}
