package app.ui

import android.Manifest
import android.app.Activity
import com.weltatro.bus.R

/** The notification permission that [BankIDLauncher] asks for at some launches on API 33 and up. */
class PackageInfoProvider3(private val kind: RequestKind) : DialogHost(AuthDialogManager.CODE_PROMPT) {

    override fun classNames() = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    override fun dialogContent(activity: Activity) = ResourceEntry(
        activity.getString(R.string.notification_permission_title),
        activity.getString(R.string.notification_permission_message),
        activity.getString(android.R.string.ok),
        activity.getString(android.R.string.cancel),
    )

    override fun source() = kind.source

    override fun mode() = PermissionMode.DEFAULT

    override fun getTag(): String = Manifest.permission.POST_NOTIFICATIONS
}
