package app.ui

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** Builds the app-update manager that the application hands to [UpdateChecker]. */
object VersionInfoReader {
    @JvmStatic
    fun read(context: Context): AppUpdateManager2 = AppUpdateFetcher(AppUpdateManagerFactory.create(context))
}
