package vh

import android.view.View
import com.weltatro.bus.fragments.permission.location.NoLocationPermissionReadMoreUiFragment

/** The read-more text's link: tells the fragment's screen that it was followed. */
class ReadMoreLinkClick(private val fragment: NoLocationPermissionReadMoreUiFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.listener.onSessionRefresh()
    }
}
