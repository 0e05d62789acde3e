package app.ui

import android.content.Context

internal object FocusManagerHelper {
    @JvmStatic
    fun getFocusManager(): FocusController {
        return ProcessLifecycle.instance()
    }

    @JvmStatic
    fun clearFocus(view: Context) {
        ProcessLifecycle.instance().clear(view)
    }
}
