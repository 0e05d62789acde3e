package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The location permission as the location explainer asks for it (a [DialogHost] for the application's dialog
 * manager). With a flow [target] waiting, the flow needs the precise location (fine with coarse); without, any
 * location (coarse). [step] says whether the request itself is made or only whether one may still be made.
 */
class ActivityInfoProvider(
    private val step: PermissionStep = PermissionStep.REQUEST,
    val target: ActivityConfig? = null,
) : DialogHost(AuthDialogManager.CODE_7532) {

    private val permissions: Array<String> =
        if (target != null) arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Whether all of this host's permissions are granted. */
    fun isGranted(context: Context): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun classNames(): Array<String> = permissions

    /** The rationale dialog: the application's name over the permission's label, as the package manager names it. */
    override fun dialogContent(activity: Activity): ResourceEntry = permissionDialog(activity, getTag())

    override fun source(): PermissionSource = step.source

    override fun mode(): PermissionMode = PermissionMode.DEFAULT

    override fun getTag(): String = permissions[0]

    companion object {
        /** The application's name over [permission]'s label, as the package manager names it, with OK and cancel. */
        fun permissionDialog(activity: Activity, permission: String): ResourceEntry {
            val manager = activity.packageManager
            val label = ResourceEntry.packageReader.read(permission, permission, ReadMode.DEFAULT, manager)
            return ResourceEntry(
                activity.applicationInfo.loadLabel(manager).toString(),
                label,
                activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel),
            )
        }
    }
}
