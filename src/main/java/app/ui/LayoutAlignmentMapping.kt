package app.ui

import android.text.Layout

/**
 * Maps [Layout.Alignment] values to switch case indices.
 */
class LayoutAlignmentMapping {
    companion object {
        @JvmField
        val `$SwitchMap$android$text$Layout$Alignment`: IntArray

        init {
            val mapping = IntArray(Layout.Alignment.values().size)
            try {
                mapping[Layout.Alignment.ALIGN_CENTER.ordinal] = 1
            } catch (e: NoSuchFieldError) {
                // Constant missing at runtime; leave it unmapped
            }
            `$SwitchMap$android$text$Layout$Alignment` = mapping
        }
    }
}
