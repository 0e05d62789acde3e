package app.ui

/**
 * What a button of the selfie validation result page does; its name is the button's text. The result's model
 * ([FaceValidationViewModel]) picks the page's actions by the result.
 */
sealed class Event(name: String) : NamedBase(name) {
    object HELP_CLICKED : Event("")

    /** The primary action, under the [label] the model gives it. */
    class RETRY_CLICKED(label: String) : Event(label)

    object CONTINUE_CLICKED : Event("")

    object EXIT_CLICKED : Event("")

    object UNRECOVERABLE_ERROR_EXIT : Event("")
}
