package app.ui

import androidx.lifecycle.ViewModel

/** The selfie validation help's texts (hidden strings: the hosting screen sets them). */
class SelfieValidationHelpViewModel : ViewModel() {
    var title: String = ""
    var firstText: String = ""
    var secondText: String = ""
    var buttonText: String = ""

    fun helpTitle(): String = title
}
