/*
 * Wraps an AtomicReference to a TaggedValue so callers can read the payload, observe it inside a
 * scope, or print it.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReference

/**
 * A value class that stores an [AtomicReference] to a [TaggedValue].
 */
@JvmInline
public value class AtomicRefValue<T>(
    public val reference: AtomicReference<TaggedValue<T>>,
) {
    /**
     * The reference starts at null, so value reads null until a TaggedValue is stored.
     */
    public constructor() : this(AtomicReference<TaggedValue<T>>(null))

    public val value: Any?
        get() = reference.get()?.payload()

    public fun observe(transform: SingleArgFunction, listener: ValueListener, handle: SuspendHandle): Any? =
        Scopes.withScope(ObserveBlock(transform, reference, listener, null), handle)

    public override fun toString(): String =
        StringBuilder(KeyTable.decode("", (LabelSeed.value() xor 0x2e4).toShort()))
            .append(reference).append(')').toString()
}
