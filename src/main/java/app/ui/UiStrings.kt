package app.ui

/** What the start page's content shows under its requests: a label and two lists of actions. */
class UiStrings(
    private val text: String?,
    private val first: List<StartupAction>,
    private val second: List<StartupAction>,
) {
    fun label(): String? = text

    fun firstItems(): List<StartupAction> = first

    fun secondItems(): List<StartupAction> = second
}
