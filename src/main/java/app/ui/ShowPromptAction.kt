/*
 * Runs the setup callback, then shows the dialog only when PromptRules matches the message against
 * its default key. A null dialog is skipped, and the result is always true.
 */
package app.ui

internal class ShowPromptAction(
    private val beforeShow: () -> Unit,
    message: String, private val dialog: Visibility?,
) : () -> Boolean {

    val message = message

    override fun invoke(): Boolean {
        beforeShow.invoke()
        if (PromptRules.matches(message, PromptRules.defaultKey())) {
            dialog?.show()
        }
        return true
    }
}
