/*
 * Builds an about screen by inflating a container and appending rows to its content view in a
 * fixed order. The rows are an HTML info row, phone, email and web link rows, a toggle with a
 * dependent row, a section title, an action row, a long-press row and an optional version row. Row
 * data comes from a lazily loaded view model, and some clicks are forwarded to `controller`. The
 * binding exists only between onCreateView and onDestroyView. The action row's click also requires
 * its title to be held down, which onTouch tracks in `pressed`.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import vh.AboutBinding
import vh.AboutController
import vh.AboutEvent
import vh.AboutTextLinkHandler
import vh.AboutViewModel
import vh.AboutViewModelLoader
import vh.EmailLinkHandler
import vh.EventLog
import vh.HtmlText
import vh.KeepMarker
import vh.LinkRules
import vh.LinkSpans
import vh.ObservableValue
import vh.PhoneLinkHandler
import vh.PreferenceRowBinding
import vh.TapCounter
import vh.TextRowBinding
import vh.TitleRowBinding
import vh.WebLinkHandler

@KeepMarker
class AboutUiFragment : Fragment() {
    /**
     * These live in the companion, so every instance of the fragment shares the same two counters.
     */
    companion object {
        // Gates the click action of the about text
        private val flagA = TapCounter()

        // Gates the click action of the action row while its title is held down
        private val flagB = TapCounter(12)
    }

    /**
     * Created on first access with this fragment passed to the loader; the first access happens in
     * observeState, from onViewCreated.
     */
    private val viewModel: AboutViewModel by lazy(AboutViewModelLoader(this))

    private var binding: AboutBinding? = null

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the action row's title; read by
     * that row's detail click listener.
     */
    private var pressed = false

    /**
     * Must be assigned before a gated tap or long press reaches it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: AboutController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both shared counters are refreshed whenever a new instance is created, not only on the
        // first.
        flagA.refresh()
        flagB.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; observers are bound to viewLifecycleOwner, so they also stop when
        // the view is destroyed.
        binding = null
    }

    /**
     * Call order is display order, because each helper appends to the end of `root`.
     */
    private fun observeState() {
        val root = binding().content
        addInfoRow(root)
        addLinkSection(root)
        addToggleSection(root)
        addSectionTitle(root, viewModel.sectionTitle())
        addActionSection(root)
        addLongClickSection(root)
        addVersionRow(root)
    }

    private fun addInfoRow(parent: ViewGroup) {
        // Linkability is judged on the raw HTML string, before conversion, and it decides whether
        // the movement method is installed.
        val linkable = LinkRules.isLinkable(viewModel.linkText())
        val row = addLegacyDetailRow(
            parent,
            LinkSpans.withLinkHandler(HtmlText.fromHtml(viewModel.linkText(), 0), AboutTextLinkHandler)
        )
        row.value.apply {
            isSingleLine = false
            // Allows up to 10 wrapped lines, because legacy detail rows hold a title and are not
            // sized for long text.
            maxLines = 10
            if (linkable) movementMethod = LinkMovementMethod.getInstance()
            // Taps reach the controller only while flagA.isSet() holds; with sound effects off,
            // the tap gives no audible click.
            setOnClickListener {
                if (flagA.isSet()) {
                    controller.onInfoTaps()
                }
            }
            isSoundEffectsEnabled = false
        }
    }

    private fun addVersionRow(parent: ViewGroup) {
        val version = viewModel.versionText()
        // A null version leaves out the row entirely, so the screen then ends with the long-press
        // row.
        if (version != null) {
            addLegacyDetailRow(parent, version, viewModel.versionLabel())
        }
    }

    private fun addSectionTitle(parent: ViewGroup, text: CharSequence): TitleRowBinding {
        val binding = TitleRowBinding.inflate(LayoutInflater.from(requireContext()))
        binding.title.text = text
        parent.addView(binding.root)
        return binding
    }

    private fun addKeyValueRow(
        parent: ViewGroup,
        label: CharSequence,
        value: String? = null
    ): TextRowBinding {
        val binding = TextRowBinding.inflate(LayoutInflater.from(requireContext()))
        binding.label.text = label
        if (value != null) {
            binding.value.text = value
        } else {
            val paddingBottom = binding.value.paddingBottom
            binding.label.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
            binding.value.apply {
                visibility = View.GONE
            }
        }
        parent.addView(binding.root)
        return binding
    }

    private fun addLiveRow(
        parent: ViewGroup,
        title: CharSequence,
        detail: ObservableValue<String>
    ): PreferenceRowBinding {
        val binding = PreferenceRowBinding.inflate(LayoutInflater.from(requireContext()))
        binding.rowLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        binding.value.text = title
        // The detail text is written by the observer instead of once, so each later value replaces
        // the shown text.
        detail.observe(viewLifecycleOwner) { text ->
            binding.detail.text = text
        }
        parent.addView(binding.root)
        return binding
    }

    private fun addToggleSection(parent: ViewGroup) {
        val binding = addKeyValueRow(
            parent,
            viewModel.toggleLabel(),
            viewModel.toggleSummary()
        )
        val switch = binding.toggle
        // A null state counts as unchecked. The listener is attached after this assignment, so
        // setting the initial state does not call onToggleChanged.
        switch.isChecked = viewModel.toggleState().value ?: false
        binding.toggle.setOnCheckedChangeListener { _, checked ->
            viewModel.onToggleChanged(checked)
        }
        val row = addLegacyDetailRow(parent, viewModel.toggleTitle())
        // The dependent row is shown only while the toggle state is true, and it is collapsed, not
        // just invisible, when false.
        viewModel.toggleState().observe(viewLifecycleOwner) { visible ->
            row.rowLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        row.value.apply {
            setOnClickListener {
                // The event is logged before the view model handles the click.
                EventLog.log(AboutEvent.TOGGLE_ROW_CLICKED)
                viewModel.onToggleRowClicked()
            }
        }
    }

    private fun addLegacyDetailRow(
        parent: ViewGroup,
        title: CharSequence,
        detail: String? = null
    ): PreferenceRowBinding {
        val binding = PreferenceRowBinding.inflate(LayoutInflater.from(requireContext()))
        binding.rowLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        binding.value.text = title
        binding.detail.apply {
            if (detail != null) {
                text = detail
            } else {
                // Reads the detail view's own bottom padding, since this is inside its apply
                // block, and moves it onto the title before hiding the detail.
                val paddingBottom = paddingBottom
                binding.value.setPadding(binding.value.paddingLeft, binding.value.paddingTop, binding.value.paddingRight, paddingBottom)
                binding.detail.visibility = View.GONE
            }
        }
        parent.addView(binding.root)
        return binding
    }

    private fun addActionSection(parent: ViewGroup) {
        val binding = addLiveRow(
            parent,
            viewModel.actionLabel(),
            viewModel.actionValue()
        )
        binding.value.apply {
            // onTouch always returns true, consuming every touch on the title, so the title itself
            // never produces click or long-click callbacks.
            setOnTouchListener { view, event ->
                onTouch(view, event)
            }
        }
        binding.detail.apply {
            setOnClickListener {
                // Fires only when the title is currently held (`pressed`) and flagB.isSet() holds,
                // so the detail must be tapped while the title is pressed.
                if (pressed && flagB.isSet()) {
                    controller.onActionTaps()
                }
            }
            isSoundEffectsEnabled = false
        }
    }

    private fun addLongClickSection(parent: ViewGroup) {
        addLiveRow(
            parent,
            viewModel.liveLabel(),
            viewModel.liveValue()
        ).value.apply {
            isLongClickable = true
            // Returning true consumes the long press, so no click follows it.
            setOnLongClickListener {
                controller.onLongPress()
                true
            }
            isSoundEffectsEnabled = false
        }
    }

    private fun addLinkSection(parent: ViewGroup) {
        addLinkRow(parent, viewModel.phoneText(), PhoneLinkHandler)
        addLinkRow(parent, viewModel.emailText(), EmailLinkHandler)
        addLinkRow(parent, viewModel.webText(), WebLinkHandler)
    }

    private fun addLinkRow(
        parent: ViewGroup,
        text: String,
        onLinkClick: (String) -> Unit
    ) {
        val spannable: Spanned = HtmlText.fromHtml(text, 0)
        // Only linkable text gets the link handler and movement method; otherwise the converted
        // text is shown as plain spans.
        if (LinkRules.isLinkable(text)) {
            val binding = addLegacyDetailRow(parent, LinkSpans.withLinkHandler(spannable, onLinkClick))
            binding.value.movementMethod = LinkMovementMethod.getInstance()
        } else {
            addLegacyDetailRow(parent, spannable)
        }
    }

    // Tracks whether the action title is held down
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        // flagB is refreshed at both the start and the end of each press; other actions, such as
        // ACTION_MOVE, leave `pressed` and the counter unchanged.
        if (event.action == MotionEvent.ACTION_DOWN) {
            pressed = true
            flagB.refresh()
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            pressed = false
            flagB.refresh()
        }
        return true
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun binding(): AboutBinding = binding!!
}
