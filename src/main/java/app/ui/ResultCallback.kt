package app.ui

import androidx.compose.runtime.MutableState
import com.weltatro.bus.activities.StartupActivity

/**
 * A click on one of the start page's options (ContentLayout hands the node back): StartupActivity's
 * createCallbackPresenter runs it with the content's callback and pending holders. This name's capture-callback form
 * (ResultCallback.java) is out of the build.
 */
class ResultCallback(
    private val activity: StartupActivity,
    private val callbackHolder: MutableState<Any?>,
    private val pendingHolder: MutableState<Any?>,
    private val kind: Int,
) : Function1<NodeBase, Unit> {
    override fun invoke(node: NodeBase) {
        if (node is StartupAction) StartupActivity.createCallbackPresenter(activity, callbackHolder, pendingHolder, node)
    }
}
