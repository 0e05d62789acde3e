package com.weltatro.bus.fragments.permission.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.Keep
import vh.Lazy
import vh.LazyFactory
import vh.NoLocationPermissionBinding
import vh.NoLocationPermissionState
import vh.NoLocationPermissionStateInit
import vh.NoLocationPermissionViewModel

@Keep
class NoLocationPermissionUiFragment : Fragment() {

    private var _binding: NoLocationPermissionBinding? = null
    private val binding: NoLocationPermissionBinding
        get() = _binding!!

    lateinit var viewModel: NoLocationPermissionViewModel

    private val sharedViewModel: Lazy<NoLocationPermissionState> =
        LazyFactory.create(NoLocationPermissionStateInit(this))
    private val uiState: NoLocationPermissionState
        get() = sharedViewModel.value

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
        binding.titleView.text = uiState.titleText
        uiState.subtitleLiveData.observe(viewLifecycleOwner) { subtitleText ->
            binding.subtitleView.text = subtitleText
        }
        binding.primaryButton.text = uiState.primaryButtonText
        binding.primaryButton.setOnClickListener { viewModel.onPrimary() }
        binding.secondaryButton.text = uiState.secondaryButtonText
        binding.secondaryButton.setOnClickListener { viewModel.onSecondary() }
    }
}
