package app.ui

import androidx.lifecycle.ViewModel

/** The texts of the chip-reading (NFC) help; the hosting screen sets them. */
class SettingsRecord : ViewModel() {
    var titleText: CharSequence? = null
    var bodyText: CharSequence? = null
    var buttonText: CharSequence? = null
}
