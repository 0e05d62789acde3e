package app.ui

import androidx.lifecycle.ViewModel

/**
 * Texts of the activation-from-an-old-version screen, shared by its activity and fragment. The code
 * hides its texts (GUIDE rule 1): they stay empty here.
 */
class SettingsLabels : ViewModel() {
    /** Whether the screen was started with its intent's flag set. */
    var intentFlag = false
        private set

    val title = ""
    val titleText = ""
    val subtitleText = ""
    val footerText = ""
    val buttonText = ""

    fun setIntentFlag(flag: Boolean) {
        intentFlag = flag
    }
}
