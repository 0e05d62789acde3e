/*
 * Probes the window extensions library for an activity embedding component. A missing class or an
 * UnsupportedOperationException counts as absent, and FallbackActivityEmbeddingComponent is used
 * in its place.
 */
package app.ui

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.embedding.ActivityEmbeddingComponent

class EmbeddingComponentProvider
 {

    fun hasActivityEmbeddingComponent(): Boolean {
        var hasComponent = false
        try {
            val extensions = WindowExtensionsProvider.getWindowExtensions()
            hasComponent = extensions.activityEmbeddingComponent != null
        } catch (e: NoClassDefFoundError) {
            // Do nothing. It means there is no available implementation.
        } catch (e: UnsupportedOperationException) {
            // Do nothing. It means there is no available implementation.
        }
        return hasComponent
    }

    // Reads the extensions a second time; the elvis fallback covers a null component on that
    // second read.
    fun activityEmbeddingComponent(): ActivityEmbeddingComponent {
        if (hasActivityEmbeddingComponent()) {
            return WindowExtensionsProvider.getWindowExtensions().activityEmbeddingComponent
                ?: FallbackActivityEmbeddingComponent()
        } else {
            return FallbackActivityEmbeddingComponent()
        }
    }

    // Null means the extensions could not be loaded, which keeps it apart from any level they
    // report.
    fun vendorApiLevel(): Int? {
        return try {
            WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
        } catch (e: NoClassDefFoundError) {
            null
        } catch (e: UnsupportedOperationException) {
            null
        }
    }
}
