/*
 * Supplies an Int by calling resolve() on ValueSource.get(source) at every invocation, with no
 * caching.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ValueSupplier(
    @JvmField val source: ValueSource
) : Lambda<Int>(0), () -> Int {
    override fun invoke(): Int = ValueSource.get(source).resolve()
}
