/*
 * A contract for looking up a package's signing certificate and installer name, plus a
 * numbered-slot dispatch.
 */
package app.ui

import android.content.pm.Signature

interface PackageInfoProvider2 {
    fun getSigningCertificate(packageName: String): Signature?

    fun getInstallerPackageName(packageName: String): String?

    fun dispatch(
        slot: Int,
        vararg args: Any?,
    ): Any?
}
