package app.ui

import androidx.lifecycle.ViewModel

/** The selfie capture help page's texts and link (hidden strings: the hosting screen sets them). */
class ResourceStrings2 : ViewModel() {
    var caption: String = ""
    var title: String = ""
    var body: String = ""
    var subtitle: String = ""
    var footer: String = ""
    var linkLabel: String = ""
    var linkUrl: String = ""
    var buttonText: String = ""
}
