/*
 * Returns the extension's WindowLayoutComponent only if the class loader exists and
 * hasExtensionApi accepts it. If not, it returns null.
 */
package app.ui

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent

internal object WindowLayoutComponentLoader : () -> WindowLayoutComponent? {
    override fun invoke(): WindowLayoutComponent? {
        val loader: ClassLoader = ExtensionReflector::class.java.getClassLoader() ?: return null
        if (!ExtensionReflector.hasExtensionApi(loader)) return null

        return try {
            WindowExtensionsProvider.getWindowExtensions().getWindowLayoutComponent()
        } catch (e: UnsupportedOperationException) {
            null
        }
    }
}
