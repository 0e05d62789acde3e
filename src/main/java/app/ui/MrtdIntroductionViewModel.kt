package app.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the chip-reading introduction shows, shared by its screen and fragment. The full layout introduces
 * the reading (heading, texts, an optional link and a button that goes on); the other shows a message with
 * a link and a button that goes back. The hosting screen fills it for the step it introduces.
 */
class MrtdIntroductionViewModel : ViewModel() {
    var fullLayout = true
    var heading: CharSequence? = null
    var subtitleText: CharSequence? = null
    var captionText: CharSequence? = null
    var bodyText: CharSequence? = null
    var detailText: CharSequence? = null
    var linkText: CharSequence? = null
    var messageText: CharSequence? = null
    var linkUrl: String = ""
    var buttonText: CharSequence? = null
    var titleText: CharSequence? = null
    private val state = MutableLiveData<IntroductionState?>()

    fun getPageTitle(): CharSequence? = titleText

    /** What the screen waits for: the flow loading (the screen shows its progress), or a failed flow (it closes). */
    fun getStateLiveData(): LiveData<IntroductionState?> = state

    /** Whether the flow is loading, as the screen's analytics event tells. */
    fun isActive(): Boolean = state.value == IntroductionState.LOADING

    fun showLoadingState() {
        state.value = IntroductionState.LOADING
    }

    fun isFullLayout(): Boolean = fullLayout

    /** The full layout's part of the screen, shown only for the full layout. */
    fun visibility(): Int = if (fullLayout) View.VISIBLE else View.GONE

    /** The message's part of the screen, shown in place of the full layout's. */
    fun hiddenVisibility(): Int = if (fullLayout) View.GONE else View.VISIBLE

    /** The link line shows only when it has a text. */
    fun linkVisibility(): Int = if (linkText.isNullOrEmpty()) View.GONE else View.VISIBLE

    fun heading(): CharSequence? = heading
    fun subtitleText(): CharSequence? = subtitleText
    fun captionText(): CharSequence? = captionText
    fun bodyText(): CharSequence? = bodyText
    fun detailText(): CharSequence? = detailText
    fun linkText(): CharSequence? = linkText
    fun messageText(): CharSequence? = messageText
    fun linkUrl(): String = linkUrl
    fun buttonText(): CharSequence? = buttonText
}
