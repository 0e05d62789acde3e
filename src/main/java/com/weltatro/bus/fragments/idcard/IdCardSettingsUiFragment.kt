/*
 * Builds a settings screen: once the view exists it fills a header and five tappable preference
 * rows from a lazily created state object. Each row has an icon, a title, an optional detail line
 * and a click action bound to this fragment, and rows are stacked in one container. The header and
 * some rows get their visibility from an observable Boolean and start hidden until it reports a
 * value. The binding exists only between onCreateView and onDestroyView, and the controller is
 * supplied separately through bindViews.
 */
package com.weltatro.bus.fragments.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import vh.ClickAction
import vh.ChangePinHandler
import vh.DeleteSettingHandler
import vh.IdCardSettingsBinding
import app.ui.CardSettingsPresenter as IdCardSettingsController
import vh.IdCardSettingsState
import vh.Keep
import vh.LanguageSettingHandler
import vh.LazyFactory
import vh.LiveDataObserver4
import androidx.lifecycle.LiveData as ObservableValue
import vh.OpenSettingHandler
import vh.PreferenceRowBinding
import vh.SettingsStateInitializer
import vh.ToggleSettingHandler

@Keep
class IdCardSettingsUiFragment : Fragment() {

    var controller: IdCardSettingsController? = null

    var viewBinding: IdCardSettingsBinding? = null

    /**
     * Nothing is created until state is first read; SettingsStateInitializer receives this
     * fragment.
     */
    val stateLazy = LazyFactory.create(SettingsStateInitializer(this))

    /**
     * The cast throws ClassCastException if the lazy value is of any other type.
     */
    private val state get() = stateLazy.value as IdCardSettingsState

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = IdCardSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The screen that takes the rows' taps. */
    fun bindViews(controller: IdCardSettingsController) {
        this.controller = controller
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a fragment kept alive without its view, for example on the back stack, does
        // not hold the old view hierarchy.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is set and viewLifecycleOwner is available for
        // the observers that bindVisibility registers.
        populateViews()
    }

    private fun populateViews() {
        // Header
        bindVisibility(binding.headerContainer, state.headerVisible())
        binding.avatarImage.setImageBitmap(state.avatarBitmap())
        binding.titleText.text = state.titleText()
        binding.subtitleText.text = state.subtitleText()
        binding.footerText.text = state.footerText()

        // Rows
        val rows = binding.rowsContainer
        // Rows are appended in call order, so this order is the top-to-bottom order on screen.
        createRow(rows, state.row1Icon(), state.row1Title(), state.row1Subtitle(), flow = state.row1Flow(), onClick = OpenSettingHandler(this))
        createRow(rows, state.row2Icon(), state.row2Title(), state.row2Subtitle(), deleteData = true, flow = state.row2Flow(), onClick = ToggleSettingHandler(this))
        createRow(rows, state.row3Icon(), state.row3Title(), state.row3Subtitle(), onClick = DeleteSettingHandler(this))
        createRow(rows, state.row4Icon(), state.row4Title(), state.row4Subtitle(), onClick = ChangePinHandler(this))
        // Row 5 takes the header's visibility value, so it is shown and hidden together with the
        // header.
        createRow(rows, state.row5Icon(), state.row5Title(), flow = state.headerVisible(), onClick = LanguageSettingHandler(this))
    }

    private fun createRow(
        container: ViewGroup, icon: Int, title: String?, subtitle: String? = null, deleteData: Boolean = false,
        flow: ObservableValue<Boolean>? = null, onClick: ClickAction<*>
    ): PreferenceRowBinding {
        // Inflated without a parent; it is attached only by the addView call at the end.
        val rowBinding = PreferenceRowBinding.inflate(layoutInflater)
        bindVisibility(rowBinding.root, flow)
        rowBinding.icon.setImageResource(icon)
        rowBinding.icon.visibility = View.VISIBLE
        rowBinding.value.text = title
        // A null or empty subtitle removes the detail line rather than leaving a blank gap.
        if (subtitle.isNullOrEmpty()) {
            rowBinding.detail.visibility = View.GONE
        } else {
            rowBinding.detail.text = subtitle
        }
        rowBinding.root.setOnClickListener(MrtdCancelledClickListener(onClick, 5))
        if (deleteData) {
            // Only a row created with deleteData set, here row 2, gets dividers on its top and
            // bottom edges.
            rowBinding.rowLayout.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_END
        }
        container.addView(rowBinding.root)
        return rowBinding
    }

    // Hides the view until the flow reports whether it should be shown
    private fun bindVisibility(view: View, flow: ObservableValue<Boolean>?) {
        // With no flow the view keeps its inflated visibility and no observer is registered.
        flow ?: return
        // Hidden first so it does not appear before the first value; the observer is tied to
        // viewLifecycleOwner and stops when the view is destroyed.
        view.visibility = View.GONE
        flow.observe(viewLifecycleOwner, LiveDataObserver4(view, 19))
    }

    companion object {

        @JvmStatic
        fun dispatchRowClick(onClick: ClickAction<*>, view: View?) {
            onRowClick(onClick, view)
        }

        @JvmStatic
        fun onRowClick(onClick: ClickAction<*>, view: View?) {
            onClick.invoke()
        }

        @JvmStatic
        fun updateVisibility(view: View, visible: Boolean?) {
            // A null value throws NullPointerException; false gives GONE, so the view takes no
            // space instead of leaving an empty slot.
            view.visibility = if (visible!!) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun dispatchVisibility(view: View, visible: Boolean?) {
            updateVisibility(view, visible)
        }
    }
}
