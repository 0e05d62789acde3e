/*
 * Mutable builder over a ValueMessage with a single int value, starting from the default instance.
 * Each setter calls ensureMutable first, then writes through ValueMessage's static field helpers,
 * and returns this for chaining.
 */
package app.ui;

public final class ValueBuilder3 extends BaseBuilder<ValueMessage, ValueBuilder3> implements ValueSource10 {
    @Override
    public int getValue() {
        return this.message.getValue();
    }

    public ValueBuilder3 clearValue() {
        // ensureMutable must come before every write; getValue reads without it.
        ensureMutable();
        ValueMessage.clearValueField(this.message);
        return this;
    }

    public ValueBuilder3 setValue(final int value) {
        ensureMutable();
        ValueMessage.setValueField(this.message, value);
        return this;
    }

    public ValueBuilder3() {
        super(ValueMessage.defaultInstance());
    }

    /**
     * The marker argument is ignored, so this overload behaves exactly like the no-argument
     * constructor.
     */
    public ValueBuilder3(final EnumOrdinalMap22 marker) {
        this();
    }
}
