/*
 * Contract for a cancellable task: report IO failures, keyed dispatch, cancel, finish, and expose
 * a proxy route.
 */
package app.ui

import java.io.IOException

interface Cancellable2 {
    fun onFailure(
        owner: TaskOwner2,
        exception: IOException,
    )

    fun dispatch(
        key: Int,
        vararg args: Any?,
    ): Any?

    fun cancel()

    fun finish()

    fun route(): ProxyRoute
}
