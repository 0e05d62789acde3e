/*
 * Hosts the selfie camera screen. It inflates a layout that holds a preview view and exposes that
 * view through PreviewProvider so camera code can attach to it. It also configures a frame
 * overlay, shows an image when the view model emits an error, and forwards shutter taps to the
 * listener. Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import vh.CharCodec
import app.ui.CodePointIterator
import vh.FrameDefaults
import vh.PreviewProvider
import vh.SelfieCaptureBinding
import vh.SelfieCaptureListener
import vh.StringHelper
import app.ui.StringSeed
import vh.load

internal class SelfieCaptureUiFragment : Fragment(), PreviewProvider {
    private val viewModel by lazy { newSelfieCaptureViewModel() }

    private var binding: SelfieCaptureBinding? = null
    /**
     * Reads binding with a safe call so callers get null rather than an exception when no view
     * exists.
     */
    override val previewView: PreviewView? get() = binding?.preview
    private val viewBinding: SelfieCaptureBinding
        get() = binding!!

    /**
     * Lateinit, so it must be set before the first shutter tap or that tap throws.
     */
    lateinit var listener: SelfieCaptureListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelfieCaptureBinding.inflate(inflater, container, false)
        // Places the overlay surface above its window so it draws over the camera preview.
        viewBinding.overlaySurface.setZOrderOnTop(true)

        // Runs after the binding is assigned because setupObservers reads viewBinding.
        setupObservers()

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupObservers() {
        viewBinding.frameView.configure(FrameDefaults.config())
        viewModel.previewSizeLiveData().observe(viewLifecycleOwner) {
        }
        lifecycleScope.launch {
        }
        viewModel.errorLiveData().observe(viewLifecycleOwner) {
            // Either field may be null when the emitted error is null; both are passed to load
            // unchanged.
            viewBinding.image.load(it?.imageUrl, it?.placeholder)
        }

        viewBinding.shutter.apply {
            // The description key is stored encoded and decoded here at runtime.
            val seed = (StringSeed.value() xor 0x1cdf).toShort()
            val encoded = "CEGCXPYE?=EJ:H>@T\\"
            val codePoints = IntArray(encoded.length)
            val iterator = CodePointIterator(encoded)
            var index = 0
            // Each code point is decoded, shifted by index xor seed (the and/or expression equals
            // xor), and re-encoded at the same position.
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                codePoints[index] = codec.encode(
                    ((index.inv() and seed.toInt()) or (seed.toInt().inv() and index)) + codec.decode(codePoint)
                )
                // Equivalent to index + 1, since (a and b) + (a or b) equals a + b.
                index = (index and 1) + (index or 1)
            }
            // The array is sized by UTF-16 length, which can exceed the code point count, so only
            // the first index entries form the key passed to StringHelper.
            contentDescription = StringHelper.get(String(codePoints, 0, index))

            setOnClickListener {
                listener.onShutter()
            }
        }
    }
}
