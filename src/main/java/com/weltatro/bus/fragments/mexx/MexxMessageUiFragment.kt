/*
 * Shows a message panel filled from an activity-scoped IconInfo view model and turns user actions
 * into stepHandler calls or a routed link. The view model is created lazily on first bind. All
 * view access goes through requireBinding, which only works between onCreateView and
 * onDestroyView. stepHandler must be assigned before either button is clicked.
 */
package com.weltatro.bus.fragments.mexx

import android.os.Bundle
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.application.BankIDApplication
import app.ui.ActivityRoute
import app.ui.ClickableLinkSpan2
import app.ui.IconInfo
import app.ui.PanelBinding
import app.ui.ProviderFactory5
import app.ui.ResourceIds4
import app.ui.ResourceValues
import app.ui.StepHandler
import app.ui.ViewSpacingHelper
import app.ui.send
import common.setDimensionDp

class MexxMessageUiFragment : Fragment() {

    lateinit var stepHandler: StepHandler
    private var binding: PanelBinding? = null
    /**
     * Lazy, so the activity is only looked up on first use in bindViews, after the fragment is
     * attached.
     */
    private val viewModel by lazy { viewModelFor(this) }

    companion object {

        private fun viewModelFor(owner: MexxMessageUiFragment): IconInfo {
            val app = owner.requireActivity().application as? BankIDApplication
            // If the application is not a BankIDApplication, the factory gets a null account. The
            // factory is used only when the activity holds no IconInfo yet.
            val factory = ProviderFactory5(app?.getAccount())
            return ViewModelProvider(owner.requireActivity(), factory).get(IconInfo::class.java)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = PanelBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Binds everything to its views programmatically.
     */
    private fun bindViews() {
        ViewSpacingHelper.apply(requireBinding().root)
        requireBinding().titleView.text = viewModel.label
        requireBinding().subtitleView.text = viewModel.description
        // Must run after the subtitle text is set, since it rewrites spans on the text the view
        // now holds.
        replaceUrlSpans(requireBinding().subtitleView, ::onLinkClick)

        requireBinding().primaryButton.text = viewModel.primaryButtonText
        requireBinding().primaryButton.setOnClickListener(::onRetryClickListener)
        requireBinding().secondaryButton.text = viewModel.secondaryButtonText
        requireBinding().secondaryButton.setOnClickListener(::onBackClickListener)
        requireBinding().iconView.setDimensionDp(ResourceValues.getDimension(resources, ResourceIds4.resourceId017), requireContext())
    }

    private fun onRetryClickListener(view: View) {
        stepHandler.onStart6()
    }

    private fun onBackClickListener(view: View) {
        stepHandler.onDismissed()
    }

    /**
     * The url is ignored; every link sends the same route.
     */
    private fun onLinkClick(url: String) {
        send(ActivityRoute.LINK)
    }

    /**
     * Replaces the plain URL spans of the text with clickable spans that report to [onClick].
     */
    private fun replaceUrlSpans(
        view: TextView,
        onClick: (String) -> Unit,
    ) {
        // Any text that is not a SpannableString leaves its links unchanged.
        val text = view.text as? SpannableString ?: return
        val spans = text.getSpans(0, text.length, URLSpan::class.java)
        for (span in spans) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            // The new span keeps the url and range of the removed URLSpan, e.g. a link on
            // characters 10 to 24 stays on 10 to 24.
            text.setSpan(ClickableLinkSpan2(span.url, onClick), start, end, 0)
        }
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): PanelBinding {
        return this.binding!!
    }

}
