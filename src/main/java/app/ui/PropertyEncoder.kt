/*
 * Observable LabelBase delegate: after each assignment, it writes the new value's primary text
 * into the scope's entry list under the property's name. The initial value is not written.
 */
package app.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PropertyEncoder(
    private val scope: MeasureScope,
    initial: LabelBase,
): ObservableProperty<LabelBase>(initial) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: LabelBase,
        newValue: LabelBase
    ) {
        scope.getEntryList().put(
            property.name,
            (newValue as LabeledText).primary
        )
    }

}
