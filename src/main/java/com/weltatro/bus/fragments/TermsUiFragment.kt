package com.weltatro.bus.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.ui.AndroidViewModelBase
import app.ui.DetailBinding
import app.ui.LinkHandler
import app.ui.LocationDialogListener
import app.ui.handleUrlClicks

/**
 * Base of the terms pages (the face terms' FaceTermsUiFragment), written from what its subclass calls: the terms'
 * card (title, subtitle, footer), a box the user ticks to accept them and the button that hands the acceptance to
 * the screen ([setListener]). The box's and the button's texts come from the subclass's model ([provideViewModel]);
 * the subtitle shows only where a subclass shows it.
 */
abstract class TermsUiFragment : Fragment() {

    private var binding: DetailBinding? = null
    private var listener: LocationDialogListener? = null

    abstract fun provideViewModel(): AndroidViewModelBase

    fun setListener(listener: LocationDialogListener?) {
        this.listener = listener
    }

    fun requireBinding(): DetailBinding = checkNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DetailBinding.inflate(inflater, container, false)
        binding = b
        val model = provideViewModel()
        b.subtitleView.text = model.getWarningText()
        b.subtitleView.visibility = View.GONE
        b.checkBox.text = model.getStatusText()
        b.checkBox.setOnCheckedChangeListener { _, checked -> b.button.isEnabled = checked }
        b.button.text = model.getPrimaryTag()
        b.button.isEnabled = b.checkBox.isChecked
        b.button.setOnClickListener { listener?.onReset() }
        return b.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding?.let { it.button.isEnabled = it.checkBox.isChecked }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the HTML [text]; a link in it opens its address and runs [onLinkClick]. */
    protected fun setTextWithLinks(view: TextView, text: String, onLinkClick: () -> Unit) {
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (LinkHandler.isLinkText(text)) {
            view.text = spanned.handleUrlClicks { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                onLinkClick()
            }
            view.movementMethod = LinkMovementMethod.getInstance()
        } else {
            view.text = spanned
        }
    }
}
