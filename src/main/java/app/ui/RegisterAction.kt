package app.ui

/**
 * Action that sets the given ValueStore's value to ValueKind2.current().
 */
public object RegisterAction : Function1<ValueStore, Unit> {
    override fun invoke(value: ValueStore) {
        value.setValue(ValueKind2.current())
    }
}
