package app.ui

import androidx.lifecycle.ViewModel

/** The texts of the ID card's chip-reading introduction; the hosting screen sets them. */
class IdCardIntroViewModel : ViewModel() {
    var titleText: CharSequence? = null
    var headerText: CharSequence? = null
    var subtitleText: CharSequence? = null
    var descriptionText: CharSequence? = null
    var messageText: CharSequence? = null
    var footerText: CharSequence? = null
    var actionText: CharSequence? = null
}
