package app.ui

/** What the ID card settings screen tells of its model's last request: a dialog for each. */
sealed class CardSettingsState

/** The request failed for the connection (the core's code 1): dialog 113. */
object ConnectionErrorState : CardSettingsState()

/** The request failed otherwise (code 2): dialog 128. */
object GenericErrorState : CardSettingsState()

/** The core's message about the card. */
class MessageState(private val message: NativeMessage) : CardSettingsState() {
    fun message(): NativeMessage = message
}
