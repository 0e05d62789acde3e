/*
 * Returns the activity's back-invocation dispatcher through a single stateless call.
 */
package app.ui

import android.app.Activity
import android.window.OnBackInvokedDispatcher

object BackDispatcherProvider {

    fun getOnBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }
}
