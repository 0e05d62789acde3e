/*
 * Declares an asynchronous fetch of update status, a call that starts an update flow through an
 * activity result launcher, and a tag-keyed entry point.
 */
package app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import java.util.concurrent.CompletableFuture

interface AppUpdateManager2 {
    fun fetchUpdateInfo(): CompletableFuture<UpdateStatus>
    fun startUpdateFlow(
        info: UpdateStatus,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
    ): Boolean
    fun invokeByTag(tag: Int, vararg args: Any?): Any?
}
