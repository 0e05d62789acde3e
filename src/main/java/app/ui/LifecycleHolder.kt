package app.ui

import androidx.activity.ImmLeaksCleaner

/**
 * Gives access to the [InputMethodQuery] held by the lazy value that [ImmLeaksCleaner] exposes.
 */
class LifecycleHolder {
    fun getInputMethodQuery(): InputMethodQuery {
        return ImmLeaksCleaner.`_᫊`().value as InputMethodQuery
    }
}
