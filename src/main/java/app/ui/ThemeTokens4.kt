/*
 * A read-only contract grouping a support flag, a float seed source, a buffer, a float state and a
 * float cache builder; it declares no methods.
 */
package app.ui

interface ThemeTokens4 {

    val isSupported: Boolean

    val seedFloat: SeedSource3<Float>

    val buffer: Buffer2

    val state: FloatState

    val cacheFloat: CacheBuilder<Float>
}
