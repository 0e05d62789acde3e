/*
 * Reads a package's signatures through PackageManager with the GET_SIGNATURES flag.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageSignatureFetcher extends SignatureFetcher {
    /**
     * Throws NameNotFoundException when no package has the given name.
     */
    @Override public Signature[] getSignatures(final PackageManager pm, final String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
