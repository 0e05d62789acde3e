/*
 * Builds a long-valued property by editing the LongValue held by the base builder; each setter
 * checks mutability first and returns the builder for chaining.
 */
package app.ui;

public final class LongPropertyBuilder extends AbstractBuilder<LongValue, LongPropertyBuilder>
        implements LongProperty {

    /**
     * The marker is not kept.
     */
    public LongPropertyBuilder(BuilderMarker marker) {
        this();
    }

    @Override
    public long getValue() {
        return value.getValue();
    }

    public LongPropertyBuilder setValue(long value) {
        ensureMutable();
        LongValue.setValue(this.value, value);
        return this;
    }

    public LongPropertyBuilder clearValue() {
        ensureMutable();
        LongValue.clear(value);
        return this;
    }

    public LongPropertyBuilder() {
        super(LongValue.newInstance());
    }
}
