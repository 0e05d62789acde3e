/*
 * Two-argument function that binds a size cache to a property, then pushes a flag holder decoded
 * from the offset's packed value into a flow.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class FieldUpdater(
    private val sizeCache: SizeCache,
    private val flow: Flow<FlagHolder>,
) : Lambda<Unit>(2), Function2<PropertyInfo, Offset, Unit> {

    override fun invoke(p1: PropertyInfo, p2: Offset) {
        applyValue(p1, p2.packedValue)
    }

    fun applyValue(propertyInfo: PropertyInfo, value: Long) {
        // The cache is bound to the property before the new value reaches the flow.
        CacheBinding.bind(sizeCache, propertyInfo)
        flow.setValue(FlagHolder.Companion.fromPacked(value))
    }
}
