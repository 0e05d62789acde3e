/*
 * Property delegate that, after each change to a non-null value, records that value's name in the
 * holder's name map.
 */
package app.ui

public class NameMapper(groupCollection: Named2?, val name: String?, val attributes: AttributeHolder) : ObservableProperty<Named2?>(groupCollection) {

    override fun afterChange(
        delegateContext: PropertyInfo,
        currentValue: Named2?,
        newValue: Named2?
    ) {
        // The explicit name wins; otherwise the delegated property's name is the key. Null
        // assignments leave the map unchanged.
        val key = name ?: delegateContext.name
        if (newValue != null) {
            AttributeHolder.namesOf(attributes).put(key, newValue.name)
        }
    }
}
