package app.ui

import android.view.View

/**
 * Awaits [request] and afterwards clears the request stored for this view if it is still [request].
 */
suspend fun View.autofillSuspend(request: SubscriberState) {
    try {
        request.await()
    } finally {
        if (AutofillViewTags.get(this) === request) {
            AutofillViewTags.set(this, null)
        }
    }
}
