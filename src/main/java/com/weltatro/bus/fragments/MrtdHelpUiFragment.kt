/*
 * Shows a help screen whose title, description, images, texts, Lottie animation and link all come
 * from a HelpViewModel, and sends its one button tap to the activity callbacks as a close request.
 * The view binding lives only between onCreateView and onDestroyView. onViewCreated fills the
 * binding in a fixed order through three bind helpers, and each helper sets content only for a
 * non-null model value and hides the view otherwise. The callbacks field is set from outside and
 * may stay null, in which case the button does nothing.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import vh.ActivityCallbacks2
import app.ui.DecodeKeys
import vh.HelpViewModel
import vh.HelpViewModelInitializer
import vh.Keep
import vh.LazyFactory
import vh.MrtdHelpUiBinding
import vh.StringDecoder2
import vh.StringKeyResolver
import vh.TextAnimator
import vh.TextClickListener

@Keep
internal class MrtdHelpUiFragment : Fragment() {

    private var _binding: MrtdHelpUiBinding? = null

    /**
     * Non-null accessor over _binding, so reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    var callbacks: ActivityCallbacks2? = null

    /**
     * Holder that supplies the view model, and viewModel reads its value on every access instead
     * of keeping its own copy.
     */
    private val viewModelLazy = LazyFactory.create(HelpViewModelInitializer(this))

    private val viewModel: HelpViewModel
        get() = viewModelLazy.value

    /**
     * Text is shown with emphasis and a click listener that carries url, which is null for plain
     * entries. A null text leaves the old content in place and only hides the view, so a null
     * firstText makes firstTextView GONE.
     */
    private fun bindText(textView: TextView, text: String?, url: String? = null) {
        if (text != null) {
            TextAnimator.setTextEmphasized(textView, text, TextClickListener(textView, url))
        }

        textView.isVisible = text != null
    }

    /**
     * Follows the same null-hides rule for drawables: a non-null id is set and shown, and null
     * hides the view without clearing its image.
     */
    private fun bindImage(imageView: ImageView, @DrawableRes imageRes: Int?) {
        if (imageRes != null) {
            imageView.setImageResource(imageRes)
        }

        imageView.isVisible = imageRes != null
    }

    /**
     * Applies the same rule to Lottie raw resources, so a null animationRes leaves animationView
     * hidden.
     */
    private fun bindAnimation(animationView: LottieAnimationView, @RawRes animationRes: Int?) {
        if (animationRes != null) {
            animationView.setAnimation(animationRes)
        }

        animationView.isVisible = animationRes != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MrtdHelpUiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.text = viewModel.title
        binding.descriptionView.text = viewModel.description
        binding.animationView.ࡦ__6(true)

        bindImage(binding.topImageView, viewModel.imageRes)
        bindText(binding.firstTextView, viewModel.firstText)
        bindAnimation(binding.animationView, viewModel.animationRes)
        bindText(binding.secondTextView, viewModel.secondText)
        bindText(binding.thirdTextView, viewModel.thirdText)
        bindImage(binding.secondImageView, viewModel.secondImageRes)
        // Both the text and the URL come from the optional link, so a null link gives null text
        // and linkView is hidden.
        bindText(binding.linkView, viewModel.link?.linkText, viewModel.link?.linkUrl)
        bindImage(binding.bottomImageView, viewModel.bottomImageRes)
        bindText(binding.fourthTextView, viewModel.fourthText)

        binding.actionButton.let {
            it.setOnClickListener(::onCancelClick)
            // The button label is stored encoded and decoded with a runtime key
            val seed = DecodeKeys.seed()
            it.setText(StringKeyResolver.resolve(StringDecoder2.decode("", (seed xor 0x51c3).inv().toShort())))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view hierarchy be released while the fragment
        // instance lives on, and binding must not be read after this point.
        _binding = null
    }

    private fun onCancelClick(view: View) {
        // With no callbacks attached, the tap is ignored.
        callbacks?.onCloseRequested()
    }
}
