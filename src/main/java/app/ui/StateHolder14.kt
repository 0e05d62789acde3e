/*
 * Creates value holders that share this source and its policy, and passes a flag telling whether
 * the starting value is null.
 */
package app.ui

class StateHolder14<T>(
    val policy: Supplier2<T>,
    value: ValueProducer<T>,
) : ValueSource6<T>(value) {
    override fun newHolder(value: T?): ValueHolder14<T> = ValueHolder14(this, value, value == null, policy, null, null, true)
}
