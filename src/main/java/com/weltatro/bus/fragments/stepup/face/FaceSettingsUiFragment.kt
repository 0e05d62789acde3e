/*
 * Builds a face-settings screen from a view model that is shared with the hosting activity. The
 * screen has a header, shown only when the view model reports a face, followed by four list
 * entries. `bindSettings` redraws the whole screen on first view creation and again on each
 * `resultLive` emission. Entry taps reach the companion functions through `FaceSettingsBinder`
 * objects, and those functions forward an index from 0 to 3 to the `callbacks` set by the host.
 */
package com.weltatro.bus.fragments.stepup.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb
import androidx.core.content.ContextCompat as AppContextCompat
import app.ui.FaceSettingsBinder
import ui.FaceSettingsCallbacks
import app.ui.FingerprintBinding
import app.ui.LinkHandler
import app.ui.ListItemBinding3
import app.ui.LocationViewModel4
import com.weltatro.bus.R
import app.ui.ViewSpacingHelper
import kotlin.math.roundToInt

class FaceSettingsUiFragment : Fragment() {
    /**
     * Non-null only between `onCreateView` and `onDestroyView`; the `binding` getter throws
     * outside that window.
     */
    private var _binding: FingerprintBinding? = null
    /**
     * Resolved on first access through `requireActivity`, so that first access must happen while
     * the fragment is attached.
     */
    private val viewModelLazy by lazy { getViewModel() }
    /**
     * Supplied by the host through `setCallbacks`; while it is null, entry taps do nothing.
     */
    private var callbacks: FaceSettingsCallbacks? = null

    // The view model is shared with the hosting activity
    private fun getViewModel(): LocationViewModel4 =
        _u1ac9u1ad5u1acb(requireActivity()).get(LocationViewModel4::class.java)

    private val binding: FingerprintBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = FingerprintBinding.inflate(inflater, container, false)
        return this.binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    /**
     * The observer is tied to the view lifecycle, so it stops before `_binding` is cleared. The
     * direct `bindSettings` call draws the current state without waiting for the next emission.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModelLazy.resultLive.observe(getViewLifecycleOwner()
        ) { result ->
            bindSettings()
        }
        bindSettings()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Safe to call repeatedly, because the entries added on the previous pass are removed before
     * new ones are added.
     */
    private fun bindSettings() {
        val contentView = this.binding.getContainer()
        ViewSpacingHelper.applyPaddingAndMargins(contentView)
        val header = this.binding
        header.getContent().setVisibility(if (viewModelLazy.hasFace()) View.VISIBLE else View.GONE)
        // Reads back the visibility just set, so this block runs only when `hasFace()` is true.
        if (header.getContent().getVisibility() == View.VISIBLE) {
            header.getTitle().setText(viewModelLazy.titleText())
            if (viewModelLazy.isExpired) {
                header.getSubtitle().setText(viewModelLazy.errorText())
                header.getSubtitle()
                    .setTextColor(getResources().getColor(R.color.error_text_color, null))
                header.getIcon().setImageBitmap(null)
                // A height of zero or below, such as a match-parent or wrap-content value, leaves
                // the width unchanged. Otherwise the width becomes the height times
                // `IMAGE_SCALE_RATIO`, rounded; for example, a height of 100 gives a width of 78.
                var with: Int? = header.getIcon().getLayoutParams().height
                if (with!! <= 0) {
                    with = null
                }
                if (with != null) {
                    header.getIcon().getLayoutParams().width =
                        (with * IMAGE_SCALE_RATIO).roundToInt()
                }
            } else {
                header.getIcon().setImageBitmap(viewModelLazy.bitmap())
                header.getSubtitle().setText(viewModelLazy.secondaryText())
            }
            header.getSummary().setText(viewModelLazy.primaryText())
        }
        // Returns the same container as `contentView`. Dropping every child after the first, that
        // is `childCount - 1` views starting at index 1, stops entries from piling up on each
        // redraw.
        val itemsContainer = this.binding.getContainer()
        // Keep the first child, remove the previously added items
        itemsContainer.removeViews(1, itemsContainer.getChildCount() - 1)

        // First item
        this.addItem(
            viewModelLazy.iconOne(),
            viewModelLazy.titleOne(),
            viewModelLazy.subtitleOne(),
            itemsContainer,
            true,
            viewModelLazy.visibleOne(),
            FaceSettingsBinder(this, 0),
            null
        )

        // Second item
        this.addItem(
            viewModelLazy.iconTwo(),
            viewModelLazy.titleTwo(),
            viewModelLazy.subtitleTwo(),
            itemsContainer,
            false,
            viewModelLazy.visibleTwo(),
            FaceSettingsBinder(this, 1),
            null
        )

        // Third item (no subtitle)
        this.addItem(
            viewModelLazy.iconThree(),
            viewModelLazy.titleThree(),
            null,
            itemsContainer,
            false,
            viewModelLazy.visibleThree(),
            FaceSettingsBinder(this, 2),
            null
        )

        // Fourth item (link only)
        this.addItem(
            null,
            null,
            viewModelLazy.titleFour(),
            itemsContainer,
            false,
            true,
            null,
            FaceSettingsBinder(this, 3)
        )
    }

    /**
     * `title1` fills the subtitle view and `title2` fills the title view as linkified HTML. A null
     * `title1` hides the subtitle and gives the title the main text color; a null `title2` hides
     * the title. A null `icon` leaves the icon view's visibility as inflated.
     */
    private fun addItem(
        icon: Int?, title1: String?, title2: String?,
        container: ViewGroup,
        showTopDivider: Boolean, visible: Boolean,
        click: (() -> Unit)?, link: (() -> Unit)?
    ): ListItemBinding3 {
        val itemBinding = ListItemBinding3.inflate(getLayoutInflater())
        itemBinding.getContent().setVisibility(if (visible) View.VISIBLE else View.GONE)
        if (icon != null) {
            itemBinding.getIcon().setImageResource(icon)
            itemBinding.getIcon().setVisibility(View.VISIBLE)
        }
        if (title1 != null) {
            itemBinding.getSubtitle().setText(title1)
        } else {
            itemBinding.getSubtitle().setVisibility(View.GONE)
            val context = getContext()
            if (context != null) {
                val colorStateList =
                    AppContextCompat.getColorStateList(context, R.color.main_text_color)
                itemBinding.getTitle().setTextColor(colorStateList)
            }
        }
        if (title2 != null) {
            LinkHandler.linkifyHtml(
                itemBinding.getTitle(),
                title2,
                { link?.invoke() }
            )
        } else {
            itemBinding.getTitle().setVisibility(View.GONE)
        }
        // The listener is always installed, so a null `click`, as on the fourth entry, makes a tap
        // do nothing.
        itemBinding.getContent().setOnClickListener { click?.invoke() }
        if (showTopDivider) {
            // A value of 5 combines `LinearLayout`'s begin (1) and end (4) divider flags.
            itemBinding.getContent().setShowDividers(5)
        }
        container.addView(itemBinding.getContent())
        return itemBinding
    }

    companion object {
        /**
         * Width-to-height factor applied to the icon in the expired state.
         */
        const val IMAGE_SCALE_RATIO: Double = 0.78

        // The entries' actions, by FaceSettingsBinder's kinds: each hands its entry to the hosting screen.
        @JvmStatic
        fun onResume(fragment: FaceSettingsUiFragment): Any = fragment.callbacks?.onEntryClicked(0) ?: Unit

        /**
         * When no callbacks are set, this yields `Unit` and nothing happens.
         */
        @JvmStatic
        fun onStop(fragment: FaceSettingsUiFragment): Any = fragment.callbacks?.onEntryClicked(1) ?: Unit

        @JvmStatic
        fun onDestroyView(fragment: FaceSettingsUiFragment): Any = fragment.callbacks?.onEntryClicked(2) ?: Unit

        @JvmStatic
        fun onPause(fragment: FaceSettingsUiFragment): Any = fragment.callbacks?.onEntryClicked(3) ?: Unit

        /**
         * Gives outside code the fragment's lazily created view model; calling it before the
         * fragment is attached throws.
         */
        @JvmStatic
        fun getViewModel(fragment: FaceSettingsUiFragment): LocationViewModel4 = fragment.viewModelLazy
    }

    fun getCallbacks(): FaceSettingsCallbacks? {
        return this.callbacks
    }

    fun setCallbacks(callbacks: FaceSettingsCallbacks?) {
        this.callbacks = callbacks
    }
}
