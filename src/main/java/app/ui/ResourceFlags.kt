package app.ui

/** The boolean resource that isFeatureEnabled reads. */
object ResourceFlags {
    @JvmField
    val boolResId = com.weltatro.bus.R.bool.feature_enabled
}
