package app.ui

import androidx.activity.result.IntentSenderRequest
import java.util.concurrent.CompletableFuture

interface AppUpdateManager2 {
    fun fetchUpdateInfo(): CompletableFuture<AppUpdateInfo2>
    fun startUpdateFlow(
        info: AppUpdateInfo2,
        launcher: Emitter2<IntentSenderRequest>,
    ): Boolean
    fun invokeByTag(tag: Int, vararg args: Any?): Any?
}
