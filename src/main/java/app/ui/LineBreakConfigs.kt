/*
 * Extension helpers on StaticLayout. One builds a LineBreakConfig from a line-break style and a
 * word style and applies it to a layout builder. The other reads whether fallback line spacing is
 * enabled.
 */
package app.ui

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout

import kotlin.jvm.JvmStatic

/**
 * Helper for accessing features in [LineBreakConfig].
 *
 * @see LineBreakConfig
 */
object LineBreakConfigs {
    /**
     * @see android.text.StaticLayout.Builder.setLineBreakConfig
     */
    @JvmStatic
    fun StaticLayout.Builder.setLineBreakConfig(
        lineBreakStyle: Int,
        lineBreakWordStyle: Int
    ) {
        // A new config is built on each call, so styles from one call do not carry over to the
        // next.
        setLineBreakConfig(
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        )
    }

    /**
     * @see android.text.StaticLayout.isFallbackLineSpacing
     */
    @JvmStatic
    fun StaticLayout.isFallbackLineSpacing(): Boolean {
        return isFallbackLineSpacing
    }
}
