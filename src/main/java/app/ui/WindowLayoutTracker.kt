package app.ui

import android.app.Activity
import android.content.Context
import kotlin.jvm.JvmStatic

/**
 * Reports window layout information for an [Activity].
 */
public interface WindowLayoutTracker {

    public companion object {

        /**
         * Returns a [WindowLayoutTracker] for the given [context].
         */
        @JvmStatic
        public fun createTracker(context : Context) : WindowLayoutTracker {
            return WindowLayoutRepository.createTracker(context)
        }

        @JvmStatic
        public fun addTransform(frame: FrameTransform) {
            WindowLayoutRepository.addTransform(frame)
        }

        @JvmStatic
        public fun clearTransforms() {
            WindowLayoutRepository.clearTransforms()
        }
    }

    /**
     * Returns the stream of layout updates for [activity].
     */
    fun windowLayoutInfo(activity: Activity): ValueStream<ItemList3>
}
