/*
 * Adjusts a requested display timeout using the system accessibility service. A bitmask describes
 * the content. On Android Q and later the helper returns the adjusted value, while earlier
 * versions only make actionable content unlimited when touch exploration is on.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

internal class AccessibilityTimeoutProvider(context: Context) : TimeoutProvider {

    private val manager = context.getSystemService(
        TextAttributeSection.decode("", (KeyProvider.seed() xor 0xffffebca.toInt()).toShort())
    ) as AccessibilityManager

    override fun timeoutFor(
        originalTimeoutMillis: Long,
        hasText: Boolean,
        hasControls: Boolean,
        isActionable: Boolean
    ): Long {
        var flags = if (hasText) FLAG_TEXT else 0
        // Values from Int.MAX_VALUE upward come back unchanged, because the toInt call below could
        // not hold them.
        if (originalTimeoutMillis >= Int.MAX_VALUE) return originalTimeoutMillis
        if (hasControls) flags = flags or FLAG_CONTROLS
        // For example, text plus actionable content gives the flags 1 or 4 = 5.
        if (isActionable) flags = flags or FLAG_ALL

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val resolved = TimeoutHelper.recommendedTimeout(manager, originalTimeoutMillis.toInt(), flags)
                // The helper's Int.MAX_VALUE becomes Long.MAX_VALUE, so "no limit" keeps its
                // meaning once the value is widened.
                if (resolved == Int.MAX_VALUE) Long.MAX_VALUE else resolved.toLong()
            }

            isActionable && manager.isTouchExplorationEnabled -> Long.MAX_VALUE
            else -> originalTimeoutMillis
        }
    }

    companion object { private const val FLAG_TEXT = 1; private const val FLAG_CONTROLS = 2; private const val FLAG_ALL = 4 }
}
