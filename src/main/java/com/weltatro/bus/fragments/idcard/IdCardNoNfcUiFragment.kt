/*
 * Builds a scrolling screen that shows the view model's subtitle as linkified text and puts its
 * description on a single button. A click on the button calls onAction on the presenter, which
 * attachActivity creates around the activity's onFinish. Until that happens the presenter is null
 * and clicks are ignored. The binding exists only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.ui.IdCardNoNfcPresenter
import app.ui.LinkHandler
import app.ui.ResourceStrings3
import app.ui.ScrollPanelBinding
import app.ui.ViewSpacingHelper
import com.weltatro.bus.application.BankIDActivity

public class IdCardNoNfcUiFragment : Fragment() {
    public var presenter: IdCardNoNfcPresenter? = null
    private var binding: ScrollPanelBinding? = null
    /**
     * This is resolved on first use, in onViewCreated; requireActivity throws if the fragment is
     * not attached by then.
     */
    private val viewModel by lazy { viewModelOf(this) }
    /**
     * This throws a NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val requireBinding: ScrollPanelBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScrollPanelBinding.inflate(inflater, container, false)
        this.binding = binding
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.root.let { ViewSpacingHelper.apply(it) }

        LinkHandler.linkifyText(requireBinding.textView, viewModel.subtitle)
        requireBinding.button.apply {
            // The presenter is read when the click happens, not when the listener is set, so
            // attachActivity may run after the view exists.
            setOnClickListener { onConfirmClick(this@IdCardNoNfcUiFragment) }
            text = viewModel.description
        }
    }

    /** The button leaves the screen the way its host's up button does. */
    public fun attachActivity(activity: BankIDActivity) {
        // The bound reference holds the activity, so the presenter keeps it alive as long as the
        // presenter lives.
        presenter = IdCardNoNfcPresenter(activity::onFinish)
    }

    private companion object {
        // View model scoped to the hosting activity
        private fun viewModelOf(fragment: Fragment): ResourceStrings3 =
            ModelProvider(fragment.requireActivity()).get(ResourceStrings3::class.java)
        private fun onConfirmClick(fragment: IdCardNoNfcUiFragment) {
            fragment.presenter?.onAction()
        }
    }
}
