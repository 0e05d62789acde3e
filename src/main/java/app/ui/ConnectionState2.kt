/*
 * Reads the platform's domain-verification user state for this package and turns it into one of
 * three values.
 */
package app.ui

import android.content.Context
import android.content.pm.verify.domain.DomainVerificationManager
import android.os.Build

/** Whether the user lets the app open its verified links (Android 12 and later); UNSUPPORTED before. */
enum class ConnectionState2 {
    ALLOWED,
    BLOCKED,
    UNSUPPORTED;

    companion object {
        @JvmStatic
        fun resolve(context: Context): ConnectionState2 {
            // DomainVerificationManager exists only from API 31, so older devices return here
            // before that class is touched.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return UNSUPPORTED
            val manager = context.getSystemService(DomainVerificationManager::class.java) ?: return UNSUPPORTED
            // A thrown exception, such as an unknown package, and a null result both reach the
            // elvis after the try and give UNSUPPORTED.
            val state = try {
                manager.getDomainVerificationUserState(context.packageName)
            } catch (e: Exception) {
                null
            } ?: return UNSUPPORTED
            return if (state.isLinkHandlingAllowed) ALLOWED else BLOCKED
        }
    }
}
