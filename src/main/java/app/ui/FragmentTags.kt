package app.ui

/** The tags that screens find their fragments by in their layouts. */
object FragmentTags {
    const val CONFIGURATION_UI = "fingerprint_configuration"
}
