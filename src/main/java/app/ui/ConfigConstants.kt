package app.ui

import com.weltatro.bus.R

/**
 * Icons of the order type banner, by order type (1, 2, other), style, compact form, detail and highlight. Their
 * art is missing: each is a placeholder shape (res/drawable/order_icon_*), the hue telling the order type, the
 * shade the style, oval for the compact form, lighter when highlighted.
 */
object ConfigConstants {
    /** Seeds the decoding of a hidden string (the face validation result's button text). */
    @JvmStatic fun seed(): Int = -2040133058

    /** The MRZ capture help's image (LocalizedStrings' sortOrder); a placeholder shape. */
    @JvmField val SORT_ORDER = R.drawable.mrtd_ocr_help
    /** The face step-up settings page's three entries' icons (LocationViewModel4); placeholder shapes. */
    @JvmField val PRIMARY_COLOR = R.drawable.face_settings_entry1
    @JvmField val SECONDARY_COLOR = R.drawable.face_settings_entry2
    @JvmField val TIMEOUT_SECONDS = R.drawable.face_settings_entry3
    @JvmField val COMPACT = R.drawable.order_icon_compact
    @JvmField val COMPACT_HIGHLIGHTED = R.drawable.order_icon_compact_highlighted
    @JvmField val DETAIL = R.drawable.order_icon_detail
    @JvmField val DETAIL_COMPACT = R.drawable.order_icon_detail_compact
    @JvmField val DETAIL_COMPACT_HIGHLIGHTED = R.drawable.order_icon_detail_compact_highlighted
    @JvmField val DETAIL_HIGHLIGHTED = R.drawable.order_icon_detail_highlighted
    @JvmField val STYLE1_HIGHLIGHTED = R.drawable.order_icon_style1_highlighted
    @JvmField val STYLE2 = R.drawable.order_icon_style2
    @JvmField val STYLE2_HIGHLIGHTED = R.drawable.order_icon_style2_highlighted
    @JvmField val STYLE4 = R.drawable.order_icon_style4
    @JvmField val STYLE4_HIGHLIGHTED = R.drawable.order_icon_style4_highlighted
    @JvmField val TYPE1_COMPACT = R.drawable.order_icon_type1_compact
    @JvmField val TYPE1_COMPACT_HIGHLIGHTED = R.drawable.order_icon_type1_compact_highlighted
    @JvmField val TYPE1_STYLE1 = R.drawable.order_icon_type1_style1
    @JvmField val TYPE1_STYLE1_HIGHLIGHTED = R.drawable.order_icon_type1_style1_highlighted
    @JvmField val TYPE1_STYLE2 = R.drawable.order_icon_type1_style2
    @JvmField val TYPE1_STYLE2_HIGHLIGHTED = R.drawable.order_icon_type1_style2_highlighted
    @JvmField val TYPE1_STYLE4 = R.drawable.order_icon_type1_style4
    @JvmField val TYPE1_STYLE4_HIGHLIGHTED = R.drawable.order_icon_type1_style4_highlighted
    @JvmField val TYPE2_COMPACT = R.drawable.order_icon_type2_compact
    @JvmField val TYPE2_COMPACT_HIGHLIGHTED = R.drawable.order_icon_type2_compact_highlighted
    @JvmField val TYPE2_STYLE1 = R.drawable.order_icon_type2_style1
    @JvmField val TYPE2_STYLE1_HIGHLIGHTED = R.drawable.order_icon_type2_style1_highlighted
    @JvmField val TYPE2_STYLE2 = R.drawable.order_icon_type2_style2
    @JvmField val TYPE2_STYLE2_HIGHLIGHTED = R.drawable.order_icon_type2_style2_highlighted
    @JvmField val TYPE2_STYLE4 = R.drawable.order_icon_type2_style4
    @JvmField val TYPE2_STYLE4_HIGHLIGHTED = R.drawable.order_icon_type2_style4_highlighted
    /** The fingerprint activation dialog's reader icon, waiting, and with a hint or error (placeholders). */
    @JvmField val resourceIdIcon = R.drawable.fingerprint_icon
    @JvmField val resourceIdIconIdle = R.drawable.fingerprint_icon_idle
    @JvmField val resourceIdIconStatus = R.drawable.fingerprint_icon_error
    /** The ID card settings' row icons, top to bottom (placeholders). */
    @JvmField val DEFAULT_MIN = R.drawable.id_card_settings_row_1
    @JvmField val MAX_BUILD = R.drawable.id_card_settings_row_2
    @JvmField val TIMEOUT = R.drawable.id_card_settings_row_3
    @JvmField val RETRY = R.drawable.id_card_settings_row_4
    @JvmField val EXTRA_LIMIT = R.drawable.id_card_settings_row_5
}
