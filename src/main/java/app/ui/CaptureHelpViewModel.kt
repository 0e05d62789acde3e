package app.ui

import androidx.lifecycle.ViewModel

/** The selfie capture help screen's title (a hidden string: the hosting screen sets it). */
class CaptureHelpViewModel : ViewModel() {
    var titleText: String = ""

    fun title(): String = titleText
}
