/*
 * Builds a message holding one double. setValue and clearValue call ensureMutable first, then
 * change this.message through DoubleFieldOps and return the builder for chaining; getValue reads
 * the value back.
 */
package app.ui;

public final class DoubleValueBuilder extends BaseBuilder<DoubleFieldOps, DoubleValueBuilder> implements Measurable {
    public DoubleValueBuilder(CameraFacingSwitchMap cameraFacingSwitchMap) {
        // The CameraFacingSwitchMap argument is ignored; this only delegates to the no-argument
        // constructor.
        this();
    }

    public DoubleValueBuilder clearValue() {
        ensureMutable();
        DoubleFieldOps.clear(this.message);
        return this;
    }

    public DoubleValueBuilder setValue(double d) {
        ensureMutable();
        DoubleFieldOps.set(this.message, d);
        return this;
    }

    @Override // app.ui.Measurable
    public double getValue() {
        return this.message.getValue();
    }

    public DoubleValueBuilder() {
        super(DoubleFieldOps.create());
    }
}
