package app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import java.util.concurrent.CompletableFuture

/** The app-update manager that [UpdateChecker] works with: Play's in-app update service behind [AppUpdateManager2]. */
class AppUpdateFetcher(private val manager: AppUpdateManager) : AppUpdateManager2 {

    override fun fetchUpdateInfo(): CompletableFuture<UpdateStatus> {
        val future = CompletableFuture<UpdateStatus>()
        manager.appUpdateInfo
            .addOnSuccessListener { future.complete(AppUpdateState(it)) }
            .addOnFailureListener { future.completeExceptionally(it) }
        return future
    }

    override fun startUpdateFlow(info: UpdateStatus, launcher: ActivityResultLauncher<IntentSenderRequest>): Boolean =
        manager.startUpdateFlowForResult(
            (info as AppUpdateState).info,
            launcher,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        )

    override fun invokeByTag(tag: Int, vararg args: Any?): Any? = null
}
