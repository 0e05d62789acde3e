package app.ui

import android.view.View
import android.view.ViewGroup

// Yields the view itself and, for a group, the views beneath it.
internal fun itemCollector(view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(childViews(view))
    }
}
