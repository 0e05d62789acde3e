/*
 * Each call builds a new DimensionSpan from the captured initial value and confirmation check.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ScopedStateFactory(
    @JvmField val initial: StateValue,
    @JvmField val confirmValueChange: (StateValue) -> Boolean,
) : Lambda<DimensionSpan>(0), () -> DimensionSpan {
    override fun invoke(): DimensionSpan = DimensionSpan(initial, confirmValueChange)
}
