package app.ui

/**
 * Exposes OptionRegistry's default and full option sets as properties fetched again on each read.
 */
class OptionsHolder() {
    val defaultOptions: OptionSet
        get() = OptionRegistry.defaults()
    val options: OptionSet
        get() {
            val options = OptionRegistry.all()
            return options
        }
}
