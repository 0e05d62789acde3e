/*
 * Inflates a scrolling layout, applies margins and padding, and fills four text views from an
 * activity-scoped view model. A tap on the message view calls the presenter's onDismiss, and a tap
 * on the title view calls onCancel. The presenter comes from attach. Both handlers read it at tap
 * time, so taps before attach do nothing.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.ReplacePresenter as IdCardReplacePresenter
import app.ui.ReplaceViewModel as IdCardReplaceViewModel
import androidx.lifecycle.ViewModelProvider as ModelProvider
import vh.IdCardReplaceBinding as ScrollLayoutBinding
import app.ui.ViewSpacingHelper

public class IdCardReplaceUiFragment : Fragment() {
    public var presenter: IdCardReplacePresenter? = null
    private var binding: ScrollLayoutBinding? = null
    /**
     * The first access is inside onCreateView, so the fragment must already be attached there, or
     * requireActivity throws.
     */
    private val viewModel by lazy { viewModelOf(this) }
    private val requireBinding: ScrollLayoutBinding get() = binding!!

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScrollLayoutBinding.inflate(inflater, container, false)
        this.binding = binding

        // Spacing is applied to the root before any content is set.
        binding.root.let { ViewSpacingHelper.applyMarginsAndPadding(it) }

        binding.messageView.run {
            text = viewModel.state
            // The presenter is looked up when the view is tapped, so a later attach still takes
            // effect.
            setOnClickListener { presenter?.onDismiss() }
        }
        binding.titleView.run {
            text = viewModel.result
            setOnClickListener { presenter?.onCancel() }
        }
        binding.subtitle.text = viewModel.subtitle
        binding.description.text = viewModel.description
        return requireBinding.root
    }

    /** The screen hands itself over as it binds the fragment. */
    public fun attach(presenter: IdCardReplacePresenter) {
        this.presenter = presenter
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view references. Reading requireBinding after this point throws.
        binding = null
    }

    private companion object {
        // View model scoped to the hosting activity
        private fun viewModelOf(fragment: Fragment): IdCardReplaceViewModel =
            ModelProvider(fragment.requireActivity()).get(IdCardReplaceViewModel::class.java)
    }
}
