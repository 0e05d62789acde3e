package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Applies the window insets of [insetsFlags] to the sides picked: as margins ([mode] 0) or as padding
 * ([mode] 1), through [ViewSpacingHelper].
 */
class InsetsApplyAction(
    private val insetsFlags: Int,
    private val top: Boolean,
    private val left: Boolean,
    private val bottom: Boolean,
    private val right: Boolean,
    private val mode: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        if (mode == 0) ViewSpacingHelper.applyPaddingAndMargins(insetsFlags, top, left, bottom, right, view, insets)
        else ViewSpacingHelper.applyMarginsAndPadding(insetsFlags, top, left, bottom, right, view, insets)
}
