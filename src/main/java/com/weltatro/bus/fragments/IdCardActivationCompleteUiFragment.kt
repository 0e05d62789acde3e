/*
 * Shows the screen that ends ID card activation. onCreateView inflates the binding, fills the
 * title, description and both button labels from the view model, sizes the image, and sends button
 * taps to the optional listener. The binding exists only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import vh.ActivationCompleteListener
import vh.DimensionUtils2
import vh.IdCardActivationCompleteBinding
import vh.IdCardActivationCompleteViewModel
import vh.IdCardActivationCompleteViewModelProvider
import vh.Keep
import vh.loadImage

@Keep
class IdCardActivationCompleteUiFragment : Fragment() {
    /**
     * The view model is created lazily on first access, which happens inside onCreateView.
     */
    private val viewModel: IdCardActivationCompleteViewModel by lazy(IdCardActivationCompleteViewModelProvider(this))
    var listener: ActivationCompleteListener? = null
    private var binding: IdCardActivationCompleteBinding? = null
    /**
     * Non-null shortcut to the binding, valid only between onCreateView and onDestroyView; reading
     * it outside that span throws.
     */
    private val b get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = IdCardActivationCompleteBinding.inflate(inflater, container, false)
        b.helpButton.apply {
            text = viewModel.helpText()
            // The listener is read when the tap happens, so a listener set after the view is built
            // still gets taps; a null listener means the tap is ignored.
            setOnClickListener { listener?.onHelp() }
        }
        b.nextButton.apply {
            text = viewModel.nextText()
            setOnClickListener { listener?.onCancel() }
        }
        b.titleText.text = viewModel.titleText()
        b.descriptionText.text = viewModel.descriptionText()
        b.imageView.loadImage(
            DimensionUtils2.dimension(resources, R.dimen.large_icon_max_height_pct),
            requireContext()
        )
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment lives
        // on; b throws until the next onCreateView.
        binding = null
    }
}
