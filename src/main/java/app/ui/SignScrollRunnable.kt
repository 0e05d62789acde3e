/*
 * Runnable that records on the fragment whether the text view fits within the scroll view's
 * measured height, then passes the fragment's scroll state to updateScrollState.
 */
package app.ui

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.weltatro.bus.fragments.authsign.SignUiFragment

class SignScrollRunnable(
    val view: View,
    val scrollView: ScrollView,
    val textContainerView: TextView,
    val fragment: SignUiFragment
) : Runnable {

    override fun run() {
        val containerHeight = scrollView.measuredHeight
        val textHeight = textContainerView.height

        // Equal heights count as fitting.
        SignUiFragment.setContentFits(fragment, textHeight <= containerHeight)

        fragment.updateScrollState(
            SignUiFragment.scrollStateOf(fragment)
        )
    }
}
