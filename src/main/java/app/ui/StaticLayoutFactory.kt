/*
 * Builds StaticLayout instances, preferring a reflectively found 13-parameter constructor that
 * also takes text direction and max lines. Otherwise it uses the 11-argument public constructor.
 * The lookup runs only on the first call, and its result is cached in the companion even when it
 * is null. A failed reflective call clears the cache, so all later calls go straight to the public
 * constructor.
 */
package app.ui

import android.text.StaticLayout
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class StaticLayoutFactory : StaticLayoutFactory2 {
    override fun create(params: StaticLayoutParams): StaticLayout {
        // Uses the cached reflective constructor when available and falls back to the public one.
        val constructor = getConstructor()
        var staticLayout: StaticLayout? = null
        if (constructor != null) {
            try {
                // Arguments must match the found constructor's parameter order, because the lookup
                // checks only the parameter count. An IllegalArgumentException from a mismatch is
                // not caught.
                staticLayout = constructor.newInstance(
                    params.text,
                    params.start,
                    params.end,
                    params.paint,
                    params.width,
                    params.alignment,
                    params.textDirection,
                    params.spacingMult,
                    params.spacingAdd,
                    params.includePad,
                    params.ellipsize,
                    params.ellipsizedWidth,
                    params.maxLines
                )
            } catch (e: IllegalAccessException) {
                // Clearing the constructor while the lookup flag stays set turns off the
                // reflective path for good.
                Companion.constructor = null
            } catch (e: InstantiationException) {
                Companion.constructor = null
            } catch (e: InvocationTargetException) {
                Companion.constructor = null
            }
        }
        if (staticLayout != null) {
            return staticLayout
        }
        // The public constructor takes no text direction and no max lines, so those settings are
        // dropped.
        return StaticLayout(
            params.text,
            params.start,
            params.end,
            params.paint,
            params.width,
            params.alignment,
            params.spacingMult,
            params.spacingAdd,
            params.includePad,
            params.ellipsize,
            params.ellipsizedWidth
        )
    }

    override fun setUseFallback(layout: StaticLayout, useFallback: Boolean): Boolean {
        // Always returns false and does nothing to the layout.
        return false
    }

    companion object {
        private var constructor: Constructor<StaticLayout>? = null
        /**
         * Set on the first lookup, so the constructor scan never repeats.
         */
        private var useFallback: Boolean = false

        // Looks up the 13-argument constructor once and caches the result.
        @Suppress("UNCHECKED_CAST")
        private fun getConstructor(): Constructor<StaticLayout>? {
            if (!useFallback) {
                useFallback = true
                constructor = StaticLayout::class.java.constructors
                    .firstOrNull { it.parameterTypes.size == 13 } as Constructor<StaticLayout>?
            }
            return constructor
        }
    }
}
