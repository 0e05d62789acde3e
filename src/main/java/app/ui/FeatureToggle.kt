package app.ui

internal object FeatureToggle {
    var enabled: Boolean = true

    @JvmStatic
    fun refresh() {
    }
}
