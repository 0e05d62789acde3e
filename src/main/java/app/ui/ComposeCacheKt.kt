/*
 * Gives a remembered CacheEntry built from three composition locals and a size.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Used when rememberTimings is called without a size.
 */
@JvmField
val DEFAULT_SIZE = 8

@Composable
public fun rememberTimings(size: Int = DEFAULT_SIZE): CacheEntry {
    val animatableScope = runtimeHolderHolder.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    // The entry is rebuilt only when one of these four keys changes.
    return remember(animatableScope, density, layoutDirection, size) {
        CacheEntry(animatableScope, density, layoutDirection, size)
    }
}
