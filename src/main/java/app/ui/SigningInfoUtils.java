/*
 * Thin wrappers over Android package-signing APIs added in API level 28: signers and certificate
 * history from SigningInfo, the long version code, and the PackageManager certificate check.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public class SigningInfoUtils {
    public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    public static long getVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    /**
     * flags tells the platform whether certificate holds raw X.509 bytes or a SHA-256 digest, as
     * PackageManager.CERT_INPUT_RAW_X509 or CERT_INPUT_SHA256.
     */
    public static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificate, int flags) {
        return packageManager.hasSigningCertificate(packageName, certificate, flags);
    }
}
