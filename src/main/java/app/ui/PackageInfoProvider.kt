package app.ui

import android.Manifest
import android.app.Activity
import core.PermissionKind

/** The Bluetooth connect permission as the Bluetooth explainer asks for it (a [DialogHost] for the dialog manager). */
class PackageInfoProvider(private val kind: PermissionKind) : DialogHost(AuthDialogManager.CODE_7530) {

    override fun classNames(): Array<String> = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)

    /** The rationale dialog, as the location explainer's. */
    override fun dialogContent(activity: Activity): ResourceEntry = ActivityInfoProvider.permissionDialog(activity, getTag())

    override fun source(): PermissionSource = kind.source

    override fun mode(): PermissionMode = PermissionMode.DEFAULT

    override fun getTag(): String = Manifest.permission.BLUETOOTH_CONNECT
}
