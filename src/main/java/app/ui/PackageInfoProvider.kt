package app.ui

import android.Manifest
import android.app.Activity
import core.PermissionKind

/** The Bluetooth connect permission as the Bluetooth explainer asks for it (a [DialogHost] for the dialog manager). */
class PackageInfoProvider(private val kind: PermissionKind) : DialogHost(AuthDialogManager.CODE_7530) {

    override fun classNames(): Array<String> = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)

    /** The rationale dialog: the application's name over the permission's label, as the package manager names it. */
    override fun dialogContent(activity: Activity): ResourceEntry {
        val manager = activity.packageManager
        val label = ResourceEntry.packageReader.read(getTag(), getTag(), ReadMode.DEFAULT, manager)
        return ResourceEntry(
            activity.applicationInfo.loadLabel(manager).toString(),
            label,
            activity.getString(android.R.string.ok),
            activity.getString(android.R.string.cancel),
        )
    }

    override fun source(): PermissionSource = kind.source

    override fun mode(): PermissionMode = PermissionMode.DEFAULT

    override fun getTag(): String = Manifest.permission.BLUETOOTH_CONNECT
}
