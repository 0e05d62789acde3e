/*
 * Declares a spacing constant and exposes banner text size, message text size and margin dimension
 * resource IDs.
 */
package app.ui

const val SPACING = 16

/** Dimension resources the sign screen's views read. */
object Dimens {
    @JvmField val BANNER_MIN_TEXT_SIZE = com.weltatro.bus.R.dimen.banner_min_text_size
    @JvmField val BANNER_MAX_TEXT_SIZE = com.weltatro.bus.R.dimen.banner_max_text_size
    @JvmField val MESSAGE_TEXT_SIZE = com.weltatro.bus.R.dimen.banner_message_text_size
    @JvmField val ALT_MESSAGE_TEXT_SIZE = com.weltatro.bus.R.dimen.banner_alt_message_text_size
    /** alignToStart's margins. */
    @JvmField val leftMargin = com.weltatro.bus.R.dimen.start_margin
    @JvmField val rightMargin = com.weltatro.bus.R.dimen.end_margin
}
