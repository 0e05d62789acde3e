/*
 * Shows a camera preview screen for QR scanning whose texts, menu title and visibility come from a
 * PageViewModel shared with the activity, while button and menu taps go to an optional
 * scanController. onCreateView inflates the binding and wires LiveData observers tied to the view
 * lifecycle. onDestroyView clears the binding, so requireBinding would throw after it. The menu
 * title is set in onPrepareOptionsMenu and updated by the detailData observer through the cached
 * menuItem.
 */
package com.weltatro.bus.fragments.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import app.ui.DelegatingHolder
import app.ui.ModelProvider
import app.ui.PageViewModel
import app.ui.PreviewHost
import app.ui.ResourceIds3
import app.ui.ResourceIds33
import app.ui.ScanQrCodeBinding
import app.ui.StateDispatcher2
import app.ui.ViewSpacingHelper
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication

class ScanQrCodeUiFragment : Fragment(), PreviewHost {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ScanQrCodeBinding? = null
    /**
     * Stays null until onPrepareOptionsMenu runs, so detailData updates before then skip the menu;
     * the title is then taken from detailData.value.
     */
    private var menuItem: MenuItem? = null
    /**
     * Never assigned in this class; while it is null, the button and settings menu taps do
     * nothing.
     */
    var scanController: StateDispatcher2? = null

    // Shared with the hosting activity, so the owner is the activity rather than this fragment.
    private val viewModel: PageViewModel by lazy {
        ModelProvider(
            requireActivity(),
            DelegatingHolder((requireActivity().application as? BankIDApplication)?.getAuthViewModel()),
        ).get(PageViewModel::class.java)
    }

    /**
     * Returns null once the view is destroyed.
     */
    override fun getPreviewView(): PreviewView? {
        return binding?.previewView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(ResourceIds3.scanMenu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScanQrCodeBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because the observers and setup call requireBinding.
        setUpObservers()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity as? BankIDActivity)?.onFinish()
                return true
            }

            ResourceIds33.resId2131361902 -> {
                scanController?.onStart()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val settingsItem = menu.findItem(ResourceIds33.resId2131361902)
        settingsItem?.title = requireViewModel().detailData.value
        menuItem = settingsItem
    }

    private fun requireBinding(): ScanQrCodeBinding {
        return this.binding!!
    }

    private fun requireViewModel(): PageViewModel {
        return viewModel
    }

    private fun setUpObservers() {
        ViewSpacingHelper.applyInsets(requireBinding().root)
        requireViewModel().titleData.observe(viewLifecycleOwner) { description ->
            requireBinding().previewView.setContentDescription(description)
        }
        requireViewModel().detailData.observe(viewLifecycleOwner) { title ->
            menuItem?.setTitle(title)
        }
        requireViewModel().actionData.observe(viewLifecycleOwner) { texts ->
            if (texts != null) {
                requireBinding().titleText.setText(texts.title)
                requireBinding().subtitleText.setText(texts.subtitle)
            }
            // infoView visibility is re-read only when actionData emits, including null emissions.
            requireBinding().infoView.setVisibility(if (requireViewModel().isInfoVisible) View.VISIBLE else View.GONE)
        }
        val binding = requireBinding()
        // Status visibility and button text are read once per view creation, not observed.
        binding.statusView.setVisibility(requireViewModel().statusVisibility)
        binding.actionButton.setText(requireViewModel().buttonText)
        binding.actionButton.setOnClickListener {
            scanController?.onButtonClick()
        }
    }
}
