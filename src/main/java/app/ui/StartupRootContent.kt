package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.weltatro.bus.activities.StartupActivity

/** The start page's root content (a composable lambda): the screen with the model's collected states. */
class StartupRootContent(
    private val activity: StartupActivity,
    private val dialogs: State<*>,
    private val tabs: State<*>,
    private val activeTab: State<*>,
    private val navToken: State<*>,
    private val flag: State<*>,
    private val displayMode: State<*>,
    private val callbackHolder: MutableState<*>,
    private val pendingHolder: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        StartupActivity.showScreen(activity, activeTab, navToken, dialogs, flag, tabs, displayMode, callbackHolder,
            pendingHolder, composer, changed)
    }
}
