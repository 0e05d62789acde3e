package common

import com.weltatro.bus.R

/** The screens' layouts, as the activities name them. */
object LayoutIds {
    @JvmField
    val ACTIVATION_FROM_OLD_VERSION = R.layout.activation_from_old_version

    @JvmField
    val FRAGMENT_CONTAINER = R.layout.face_old_consent_version_activity

    @JvmField
    val mrtdNfc = R.layout.mrtd_nfc_activity
}
