package app.ui

import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/**
 * Answers Play services' security-provider update ([PlayServicesHelper.installProvider]): once installed the
 * process uses it; on failure the platform's own provider stays, so neither answer asks anything more.
 */
class Listener9Impl : ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() {}

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {}
}
