package app.ui

/**
 * Property read through two receivers whose value can also be assigned.
 */
public interface FaceDescriptorLike<D, E, V> : TwoReceiverProperty<D, E, V>, MutableValueProperty<V> {
    /**
     * Accessor that assigns the value of this property.
     */
    public val setter: ValueSetter<D, E, V>

    public fun set(receiver1: D, receiver2: E, value: V)
}
