package ui

/** The face step-up settings page's entries (0 to 3, in the page's order), taken by the screen that hosts it. */
interface FaceSettingsCallbacks {
    fun onEntryClicked(entry: Int)
}
