/*
 * Observable property whose change callback passes the property, old value and new value straight
 * to fn.
 */
package app.ui

class InvokeThreeArgAdapter(
    value: Any?,
    val fn: TernaryFunction<InvokeRequest, Any?, Any?, Unit>,
) : ObservingProperty(value) {
    override fun onChange(
        property: InvokeRequest,
        oldValue: Any?,
        newValue: Any?,
    ) {
        fn.invoke(
            property, oldValue, newValue
        )
    }
}
