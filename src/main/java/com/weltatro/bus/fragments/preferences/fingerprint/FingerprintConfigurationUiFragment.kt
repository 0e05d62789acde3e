/*
 * Settings panel with two checkboxes and a save button, backed by a LoginViewModel shared at
 * activity scope. A checkbox toggle is pushed into the view model through setBusy or setReady. The
 * LiveData values flags, enabled and uiState flow back into the views. Save hands both checked
 * states to the listener. The uiState value switches the panel between its normal content and a
 * list of option rows built from a map.
 */
package com.weltatro.bus.fragments.preferences.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.ui.ChoiceAdapter
import app.ui.Headers
import app.ui.LoginViewModel
import app.ui.NoOpKey
import app.ui.SettingsPanelBinding
import app.ui.StateListener3
import app.ui.Tag2
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewSpacingHelper

class FingerprintConfigurationUiFragment : Fragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Must be assigned before save is clicked; it is lateinit.
     */
    lateinit var listener: StateListener3
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(LoginViewModel::class.java) }
    private var _binding: SettingsPanelBinding? = null
    private val viewModel get() = viewModelLazy.value
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = SettingsPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    fun bindViews() {
        ViewSpacingHelper.applyViewSpacing(requireView())
        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView, before the
        // binding is cleared.
        viewModel.flags.observe(viewLifecycleOwner) {
            // LiveData delivers once the view lifecycle is started, which is after the check
            // listeners below are attached. So a changed value here also runs onCheckedChanged and
            // is written back to the view model.
            binding.firstCheckBox.isChecked = it.first
            binding.secondCheckBox.isChecked = it.second
        }
        viewModel.enabled.observe(viewLifecycleOwner) {
            // Throws if enabled holds null.
            binding.saveButton.isEnabled = it!!
        }
        viewModel.uiState.observe(viewLifecycleOwner) {
            handleTag(it)
        }
        binding.primaryText.text = viewModel.errorText
        binding.hintText.text = viewModel.hintText
        binding.secondaryText.text = viewModel.infoText
        binding.tertiaryText.text = viewModel.detailText
        with(binding.firstCheckBox) {
            setOnCheckedChangeListener(this@FingerprintConfigurationUiFragment)
        }
        binding.statusText.text = viewModel.primaryLabel
        binding.fourthText.text = viewModel.secondaryLabel
        with(binding.secondCheckBox) {
            setOnCheckedChangeListener(this@FingerprintConfigurationUiFragment)
        }
        with(binding.saveButton) {
            text = viewModel.buttonText
            setOnClickListener { onSaveClicked(it) }
        }
        binding.captionText.text = viewModel.noticeText
        binding.footerText.text = viewModel.footerText
    }

    private fun handleTag(tag: Tag2) {
        // Any other Tag2 value leaves the views unchanged.
        when (tag) {
            is Headers -> showOptions(tag.map)
            NoOpKey -> showContent()
        }
    }

    private fun showContent() {
        // Undoes the visibility changes made by showOptions.
        binding.footerLayout.visibility = View.GONE
        binding.saveButton.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
    }

    // Replaces the content with one row per option entry.
    private fun showOptions(options: Map<String, String>) {
        binding.contentLayout.visibility = View.GONE
        binding.saveButton.visibility = View.GONE
        // A map's keys and values iterate in the same order, so index i pairs a key with its
        // value; for example, a two-entry map gives two rows.
        val adapter = ChoiceAdapter(
                requireActivity(),
                0,
                options.keys.toList(),
                options.values.toList()
        )
        // Clears earlier rows so that a repeated Headers state does not stack duplicates.
        binding.rowLayout.removeAllViews()
        val count = adapter.count
        for (index in 0 until count) {
            // A null convertView makes the adapter create a fresh row each time.
            binding.rowLayout.addView(adapter.getView(index, null, binding.rowLayout))
        }
        binding.footerLayout.visibility = View.VISIBLE
    }

    private fun onSaveClicked(view: View) {
        // Checks the clicked button itself, whose enabled state follows viewModel.enabled.
        if (view.isEnabled) {
            listener.setFlags(binding.firstCheckBox.isChecked, binding.secondCheckBox.isChecked)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Matches by equality against the bound checkboxes; any other button is ignored.
        when (buttonView) {
            binding.firstCheckBox -> {
                viewModel.setBusy(isChecked)
            }
            binding.secondCheckBox -> {
                viewModel.setReady(isChecked)
            }
        }
    }
}
