package vh

/** The no-ID help's buttons, answered by the screen that hosts it. */
interface MrtdNoIdHelpListener {
    /** Back to the document choice. */
    fun onCloseClicked()

    /** Ends the reading. */
    fun onCancel()

    /** Opens the help on which documents can be read. */
    fun startIdRequirementsHelp()
}
