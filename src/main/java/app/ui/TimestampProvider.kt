/*
 * Zero-argument function that reads a packed long from an offset provider and returns it wrapped
 * as an Offset.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class TimestampProvider(
    private val provider: ValueProvider3<Offset>,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return Offset(currentValue())
    }

    fun currentValue(): Long {
        return LayoutUtils2.toPackedLong<Offset>(provider)
    }
}
