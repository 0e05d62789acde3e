/*
 * Contract for building a StaticLayout from StaticLayoutParams and for a fallback line-spacing
 * check on an existing layout.
 */
package app.ui

import android.text.StaticLayout

interface StaticLayoutFactory2 {
    fun create(staticLayoutParams: StaticLayoutParams): StaticLayout

    fun isFallbackLineSpacingEnabled(layout: StaticLayout, enabled: Boolean): Boolean
}
