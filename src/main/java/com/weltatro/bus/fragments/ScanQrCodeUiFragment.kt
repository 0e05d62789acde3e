/*
 * Shows a camera scan screen whose texts, info panel and switch-camera menu title follow LiveData
 * on a lazily built ScanQrCodeViewModel, and passes menu and button taps to a CameraController
 * supplied through attach. The view binding exists only between onCreateView and onDestroyView,
 * and getPreviewView and showCameraPreview reach it through safe calls, so outside that window
 * they return null or do nothing. The menu item is captured in onPrepareOptionsMenu, and from then
 * on the switch-camera title observer can rename it.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import vh.CameraController
import androidx.annotation.Keep
import vh.PreviewProvider
import vh.ScanQrCodeBinding
import vh.ScanQrCodeViewModel
import vh.ScanQrCodeViewModelInit

@Keep
class ScanQrCodeUiFragment : Fragment(), PreviewProvider {

    private var _binding: ScanQrCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that runs while the
     * view exists may use it.
     */
    private val binding: ScanQrCodeBinding
        get() = _binding!!
    /**
     * Null until onPrepareOptionsMenu runs, so title updates that arrive earlier are dropped.
     * onPrepareOptionsMenu then reads the current LiveData value instead.
     */
    private var switchCameraMenuItem: MenuItem? = null
    /**
     * Stays null until attach. Every use goes through a safe call, so taps before then do nothing.
     */
    var cameraController: CameraController? = null

    /**
     * lazy runs the initializer once, on the first read of uiState, and hands back that same
     * instance afterwards.
     */
    private val sharedViewModel: Lazy<ScanQrCodeViewModel> =
        lazy(ScanQrCodeViewModelInit(this))
    private val uiState: ScanQrCodeViewModel
        get() = sharedViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.scan_qr_code_activity_actions, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        switchCameraMenuItem = menu.findItem(R.id.action_switch_camera)?.apply {
            title = uiState.switchCameraTitleLiveData.value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ScanQrCodeBinding.inflate(inflater, container, false)

        observeUiState()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled items return true, even when activity or cameraController is null and
        // nothing happens.
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }

            R.id.action_switch_camera -> {
                cameraController?.toggleCamera()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun observeUiState() {
        // A null result leaves the title and description as they were, but the info panel
        // visibility is still worked out again from hasInfo on every emission.
        uiState.resultLiveData.observe(viewLifecycleOwner) { result ->
            result?.let {
                binding.titleView.setText(result.title)
                binding.descriptionView.setText(result.description)
            }
            binding.infoView.visibility = if (uiState.hasInfo()) View.VISIBLE else View.GONE
        }

        uiState.switchCameraTitleLiveData.observe(viewLifecycleOwner) { title ->
            switchCameraMenuItem?.title = title
        }

        uiState.descriptionLiveData.observe(viewLifecycleOwner) { description ->
            binding.previewView.contentDescription = description
        }

        // These are read once when the view is built, unlike the LiveData values above. Later
        // changes to them are not shown until onCreateView runs again.
        binding.switchCameraView.visibility = uiState.switchCameraVisibility

        binding.button.apply {
            setText(uiState.buttonText)
            setOnClickListener { cameraController?.onActionButtonClicked() }
        }
    }

    override fun getPreviewView(): PreviewView? {
        return _binding?.previewView
    }

    /** The screen whose camera the fragment's controls work. */
    fun attach(controller: CameraController) {
        cameraController = controller
    }

    fun showCameraPreview() {
        _binding?.previewView?.visibility = View.VISIBLE
    }
}
