/*
 * Forwards to Android's SdkExtensions.getExtensionVersion for the given extension.
 */
package app.ui

import android.os.ext.SdkExtensions

object SdkExtensionsHelper {
    fun getExtensionVersion(extension: Int): Int {
        return SdkExtensions.getExtensionVersion(extension)
    }
}
