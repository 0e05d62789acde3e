/*
 * Applies a stream of change values to the shared QuantityUnit collection as a flow collector.
 * DocumentIndex, FontMetrics4, AppRepository and ScaleModifier4 values are added whole. Every
 * other listed type removes the entry stored under its own key field.
 */
package app.ui

class ChildChangeApplier<T>(
    val items: QuantityUnit<Composable4>,
) : kotlinx.coroutines.flow.FlowCollector<Composable4> {
    override suspend fun emit(value: Composable4) {
        when (value) {
            is DocumentIndex -> items.add(value)
            is Panel1 -> items.remove(value.key)
            is FontMetrics4 -> items.add(value)
            is TopReason4 -> items.remove(value.scopeKey)
            is AppRepository -> items.add(value)
            is Directive2 -> items.remove(value.viewKey)
            is TimeEntry -> items.remove(value.itemKey)
            is ScaleModifier4 -> items.add(value)
            is FeatureUseRecord4 -> items.remove(value.valueKey)
            is ValueChange3 -> items.remove(value.keyName)
        }
    }
}
