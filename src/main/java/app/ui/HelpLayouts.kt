package app.ui

import com.weltatro.bus.R

/** The selfie help screens' layouts. */
object HelpLayouts {
    @JvmField val SELFIE_VALIDATION: Int = R.layout.selfie_validation_help_activity
}
