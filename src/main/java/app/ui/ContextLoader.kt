/*
 * Suspends until the value created from the given Context by the source loader completes, then
 * returns that AuthVisibility.
 */
package app.ui

import android.content.Context

object ContextLoader {
    suspend fun load(source: AppHookLoader, context: Context): AuthVisibility {
        return source.create(context).await()
    }
}
