/*
 * Shows the help page for an expired order. Once the view exists, it fills the title, body,
 * secondary text, footer and button label from a view model shared through the activity, and
 * routes button clicks to the presenter's reset. The binding is held only while the view exists.
 */
package com.weltatro.bus.fragments.emrtd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ConfigStrings
import app.ui.OrderExpiredBinding
import app.ui.OrderExpiredHelpContract
import androidx.annotation.Keep as ScreenMarker
import app.ui.ViewSpacingHelper
import app.ui.applyTextWithOptions

/**
 * Help screen for an expired order; its texts come from the view model.
 */
@ScreenMarker
class MrtdOrderExpiredHelpUiFragment : Fragment() {

    /**
     * Created on first access with the default factory and scoped to the activity, so fragments of
     * that activity share the same instance. The fragment must be attached when this is first
     * read.
     */
    val viewModel: ConfigStrings by lazy {
        ViewModelProvider(requireActivity())[ConfigStrings::class.java]
    }

    /**
     * Assigned from outside the fragment; with no presenter set, a click is ignored.
     */
    var presenter: OrderExpiredHelpContract? = null
    private var binding: OrderExpiredBinding? = null

    /** Only valid between onCreateView and onDestroyView. */
    private val requiredBinding: OrderExpiredBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderExpiredBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewSpacingHelper.apply(requiredBinding.root)
        requiredBinding.title.text = viewModel.titleText()
        requiredBinding.body.text = viewModel.bodyText()
        requiredBinding.secondary.text = viewModel.secondaryText()
        requiredBinding.footer.applyTextWithOptions(viewModel.footerText())
        requiredBinding.button.let { button ->
            button.text = viewModel.buttonText()
            button.setOnClickListener { presenter?.reset() }
        }
    }
}
