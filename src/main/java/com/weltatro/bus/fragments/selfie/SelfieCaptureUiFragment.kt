/*
 * Hosts the selfie camera screen: it inflates the camera layout, gives its preview view to capture
 * code through PreviewHost, and starts selfieCapture in the view lifecycle scope. Results from the
 * activity-scoped ScanViewModel2 update the title. The close button's content description is built
 * at runtime, and a tap on it resets through cameraStateField, which must be assigned by then or
 * lateinit access throws.
 */
package com.weltatro.bus.fragments.selfie

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.CameraViewBinding
import app.ui.CharDecoder
import app.ui.FragmentMarker
import app.ui.IconPathFactory
import app.ui.PreviewHost
import app.ui.ScanViewModel2
import app.ui.SecondaryEventRelay
import app.ui.Seeds
import app.ui.selfieCapture
import app.ui.StateListener4
import app.ui.StringCursor
import app.ui.StringPair2
import app.ui.ViewSpacingHelper
import app.ui.setTextValue
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb
import kotlinx.coroutines.launch

@FragmentMarker
class SelfieCaptureUiFragment : Fragment(), PreviewHost {

    lateinit var cameraStateField: StateListener4

    private val viewModel: ScanViewModel2 by lazy {
        _u1ac9u1ad5u1acb(requireActivity()).get(ScanViewModel2::class.java)
    }
    private var viewBinding: CameraViewBinding? = null
    internal val binding: CameraViewBinding get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = CameraViewBinding.inflate(inflater, container, false).apply {
            // Places the surface above the window, so what it draws shows over the preview.
            surfaceView.setZOrderOnTop(true)
        }
        // Must follow the assignment above, since setupCamera reads binding.
        setupCamera()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Returns null after the view is destroyed instead of throwing as binding would.
     */
    override fun getPreviewView(): PreviewView? = viewBinding?.previewView

    private fun setupCamera() {
        ViewSpacingHelper.applySystemInsets(binding.root)
        binding.viewfinder.pathBuilder = IconPathFactory.ICON_PATH

        // The emitted size is not used here
        viewModel.size.observe(
            viewLifecycleOwner, SecondaryEventRelay { _: Size? -> }
        )

        // Cancelled with the view lifecycle, so capture stops when the views go away.
        viewLifecycleOwner.lifecycleScope.launch { selfieCapture() }

        viewModel.result.observe(viewLifecycleOwner, SecondaryEventRelay { pair: StringPair2? ->
            binding.showTitle(pair)
        })

        binding.closeButton.run {
            // Decodes the content description
            val seed = Seeds.current()
            val key = ((seed or 0xffffba03.toInt()) and (seed.inv() or (-17917).inv())).toShort()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.nextCode()
                val decoder = CharDecoder.of(code)
                val index = decoder.toIndex(code)
                // Each code is mapped to an index, moved back by the key plus its position, then
                // mapped back, so equal characters at different positions decode differently.
                codes[count] = decoder.fromIndex(index - (key + count))
                count++
            }
            contentDescription = String(codes, 0, count)
            setOnClickListener { onCaptureClicked() }
        }
    }

    private fun onCaptureClicked() {
        cameraStateField.onReset()
    }

    private fun CameraViewBinding.showTitle(pair: StringPair2?) {
        // A null pair passes null text and description.
        setTextValue(titleText, pair?.detailText(), pair?.detailDescription())
    }
}
