package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.weltatro.bus.activities.StartupActivity

/** The start page's body inside its scaffold (a composable lambda of the scaffold's insets). */
class StartupBodyContent(
    private val activity: StartupActivity,
    private val index: State<*>,
    private val title: State<*>,
    private val requests: State<*>,
    private val flag: State<*>,
    private val actions: State<*>,
    private val content: State<*>,
    private val callbackHolder: MutableState<*>,
    private val pendingHolder: MutableState<*>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(insets: PaddingValues, composer: Composer, changed: Int) {
        StartupActivity.showStyledScreen(activity, index, title, requests, flag, actions, content, callbackHolder,
            pendingHolder, insets, composer, changed)
    }
}
