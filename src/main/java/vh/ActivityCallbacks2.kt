package vh

/** What the chip-reading help screen does for its fragment's button. */
interface ActivityCallbacks2 {
    fun onCloseRequested()

    fun onHelpDismissed()
}
