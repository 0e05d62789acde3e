package app.ui

import androidx.lifecycle.ViewModel

/**
 * The texts of the help on which identity documents can be read, for the [account] whose reading it explains; the
 * hosting screen sets them. Its events carry the chip-reading flow's context.
 */
class ResourceSettings(val account: Account?) : ViewModel() {
    var typeName: CharSequence? = null
    var heading: CharSequence? = null
    var description: CharSequence? = null
    var body: String? = null
    var second: CharSequence? = null
    var link = IconText(null, null)
    var button: CharSequence? = null

    val requirementsAnalyticsPayload: EventContextFactory
        get() = EventContextFactory.fragmentEventContext(core.Session)

    fun heading(): CharSequence? = heading
    fun description(): CharSequence? = description
    fun bodyText(): String? = body
    fun secondText(): CharSequence? = second
    fun iconInfo(): IconText = link
    fun buttonText(): CharSequence? = button

    /** A text and what accessibility services read for it. */
    class IconText(val label: CharSequence?, val contentDescription: CharSequence?)
}
