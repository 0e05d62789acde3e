package app.ui

import android.content.Context

/**
 * Holds a [Context] and dispatches numbered actions.
 */
interface ActivityHost {

    public fun context(): Context

    public fun attachContext(context: Context)

    fun dispatch(action: Int, vararg args: Any?): Any?
}
