/*
 * Waits for a view to reach a window, then hands the activity and its binder token from
 * Binding.Companion.getBinder to the Binding. The activity is held only weakly.
 */
package app.ui

import android.app.Activity
import android.view.View

import java.lang.ref.WeakReference

class AttachStateListener2(
    private val binding: Binding,
    activity: Activity
) : View.OnAttachStateChangeListener {
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun onViewAttachedToWindow(v: View) {
        // Unregisters before anything else, so later attaches of this view do not repeat the work.
        v.removeOnAttachStateChangeListener(this)
        val activity = activityRef.get()
        val token = Binding.Companion.getBinder(activity)
        // Nothing happens if the activity was collected or no token was found.
        if (activity == null || token == null) {
            return
        }
        binding.onAttached(token, activity)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
