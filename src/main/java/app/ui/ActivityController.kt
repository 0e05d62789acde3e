package app.ui

/** The start page's own dialog: shown, hidden, dismissed, and the value a builder gives it. */
interface ActivityController {
    fun showDialog()

    fun hideDialog()

    fun dismiss()

    fun setValue(builder: ValueBuilder2, mode: Int)
}
