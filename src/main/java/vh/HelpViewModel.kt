package vh

import androidx.lifecycle.ViewModel

/**
 * The chip-reading help's contents: texts and pictures that the screen opening it sets, and the page ([flowState])
 * it explains; with none, the help closes.
 */
class HelpViewModel : ViewModel() {
    var title: String? = null
    var description: String? = null
    var imageRes: Int? = null
    var firstText: String? = null
    var animationRes: Int? = null
    var secondText: String? = null
    var thirdText: String? = null
    var secondImageRes: Int? = null
    var link: HelpLink? = null
    var bottomImageRes: Int? = null
    var fourthText: String? = null
    var flowState: FlowState? = null

    /** The flow's document session, by its id. */
    fun getDocumentId(): String? = core.Session.session()?.getId()?.toString()

    class HelpLink(val linkText: String, val linkUrl: String?)
}
