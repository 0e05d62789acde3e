package app.ui

import com.weltatro.bus.R

/** The chip-reading introduction's layouts (a passport's, and an ID card's), and the settings screen's. */
object Layouts {
    @JvmField val INTRODUCTION: Int = R.layout.mrtd_introduction_activity
    @JvmField val securityCodePrefFragment: Int = R.layout.security_code_pref_fragment
    @JvmField val ID_CARD_INTRODUCTION: Int = R.layout.mrtd_id_card_introduction_activity
    @JvmField val SETTINGS: Int = R.layout.settings_activity
    @JvmField val selfieOrderExpired: Int = R.layout.selfie_order_expired_activity
    @JvmField val selfieCaptureHelp: Int = R.layout.selfie_capture_help_activity
}
