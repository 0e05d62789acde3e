package app.ui

import androidx.lifecycle.ViewModel

/** The texts of the expired-order help screen; the hosting screen sets them. */
class ConfigStrings : ViewModel() {
    var title: CharSequence? = null
    var body: CharSequence? = null
    var secondary: CharSequence? = null
    var footer: String? = null
    var button: CharSequence? = null

    fun titleText(): CharSequence? = title
    fun bodyText(): CharSequence? = body
    fun secondaryText(): CharSequence? = secondary
    fun footerText(): String? = footer
    fun buttonText(): CharSequence? = button
}
