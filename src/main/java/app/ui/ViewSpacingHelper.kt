package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat as InsetsCompat

object ViewSpacingHelper {
    const val FLAG_NONE = 0

    @JvmStatic
    fun applyPaddingAndMargins(insetsFlags: Int, applyPadding: Boolean, applyPaddingNonNegative: Boolean, applyLeft: Boolean, applyRight: Boolean, view: View, insets: InsetsCompat): InsetsCompat {
        val margins = insets.getInsets(insetsFlags)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        if (applyPadding) params.topMargin = margins.top
        if (applyPaddingNonNegative) params.leftMargin = margins.left
        if (applyRight) params.rightMargin = margins.right
        if (applyLeft) params.bottomMargin = margins.bottom
        view.layoutParams = params
        return InsetsCompat.CONSUMED
    }

    @JvmStatic
    fun applyMarginsAndPadding(insetsFlags: Int, applyPadding: Boolean, applyPaddingNonNegative: Boolean, applyLeft: Boolean, applyRight: Boolean, view: View, insets: InsetsCompat): InsetsCompat {
        val margins = insets.getInsets(insetsFlags)
        val top = if (applyPadding) margins.top else view.paddingTop
        val left = if (applyPaddingNonNegative) margins.left else view.paddingLeft
        val bottom = if (applyLeft) margins.bottom else view.paddingBottom
        val right = if (applyRight) margins.right else view.paddingRight
        view.setPadding(left, top, right, bottom)
        return InsetsCompat.CONSUMED
    }


    @JvmStatic
    fun applyInsetsAction(view: View, insetsFlags: Int, trackTop: Boolean, trackLeft: Boolean, trackBottom: Boolean, trackRight: Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsApplyAction(insetsFlags, trackTop, trackLeft, trackBottom, trackRight, 1))
    }

    /** Keeps [view] clear of the system bars at the bottom. */
    fun apply(view: View) = bindDecoration(view)

    /** The screens' form: keeps a screen's root clear of the system bars at the bottom. */
    fun applyPaddingAndMargins(view: View) = bindDecoration(view)

    /** The settings screens' form of [apply]. */
    fun applyViewSpacing(view: View) = bindDecoration(view)

    /** The chip-reading screens' form of [apply]. */
    fun applyWindowInsets(view: View) = bindDecoration(view)

    /** The chip-reading help screens' form of [apply]. */
    fun applyDefaultSpacing(view: View) = bindDecoration(view)

    /** The selfie capture help's form of [apply]. */
    fun applySystemInsets(view: View) = bindDecoration(view)

    /** The ID card replace page's form of [apply]. */
    fun applyMarginsAndPadding(view: View) = bindDecoration(view)

    /** The camera permission explainer's form of [apply]. */
    fun applyInsets(view: View) = bindDecoration(view)

    fun bindDecoration(view: View) {
        bindDecorationAt(view, InsetsCompat.Type.systemBars(), false, false, true, false)
    }

    fun bindDecorationAlt(view: View) {
        applyInsetsAction(view, InsetsCompat.Type.systemBars(), false, false, true, false)
    }

    fun bindDecorationAt(view: View, insetsFlags: Int, trackTop: Boolean, trackLeft: Boolean, trackBottom: Boolean, trackRight: Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsApplyAction(insetsFlags, trackTop, trackLeft, trackBottom, trackRight, 0))
    }
}
