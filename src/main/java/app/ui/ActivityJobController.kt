/*
 * Streams window layout updates for an activity and hands the first folding feature, or null when
 * there is none, to a listener that can be replaced at any time. start runs collection in a
 * coroutine scope backed by the given executor, after cancelling any collection it started before,
 * and cancel stops the current one.
 */
package app.ui

import android.app.Activity
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

internal class ActivityJobController(
    private val windowInfoTracker: WindowInfoTracker,
    private val executor: Executor,
) {
    private var job: Job? = null
    /**
     * Read again on every emission, so a listener set later receives the next update, and a null
     * listener simply drops updates.
     */
    private var listener: ResultListener? = null

    fun start(activity: Activity) {
        job?.cancel()
        job = CoroutineScope(executor.asCoroutineDispatcher()).launch {
            windowInfoTracker.windowLayoutInfo(activity)
                    .collect { layoutInfo ->
                        listener?.onFoldingFeatureChanged(layoutInfo.findFirstMatch())
                    }
        }
    }

    fun cancel() {
        job?.cancel()
    }

    fun setListener(listener: ResultListener?) {
        this.listener = listener
    }

    private fun WindowLayoutInfo.findFirstMatch(): FoldingFeature? {
        return displayFeatures.firstOrNull { it is FoldingFeature } as? FoldingFeature
    }
}
