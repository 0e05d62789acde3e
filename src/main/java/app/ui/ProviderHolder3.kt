package app.ui

object ProviderHolder3 {
    lateinit var value: ((ProviderEntry) -> Unit)
}
