package app.ui

import androidx.compose.runtime.MutableState
import com.weltatro.bus.activities.StartupActivity

/** Keeps the callback the start page's content hands over in [holder]. */
class HolderUpdater(private val holder: MutableState<Any?>, private val kind: Int) : Function1<Function1<*, *>, Unit> {
    override fun invoke(callback: Function1<*, *>) {
        StartupActivity.rememberCallback(holder, callback)
    }
}
