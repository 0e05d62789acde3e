/*
 * Builds a SwitchConfig that starts from SwitchConfig.defaultState. Each getter reads straight
 * from the current target. Each mutator first calls ensureMutable, then changes the target through
 * a static SwitchConfig helper, and returns this so that calls can be chained.
 */
package app.ui;

public final class SwitchBuilder extends AbstractBuilder<SwitchConfig, SwitchBuilder> implements DeviceState {
    /**
     * The helper argument is ignored; this delegates to the no-argument constructor.
     */
    public SwitchBuilder(BuilderHelper helper) {
        this();
    }

    public SwitchBuilder() {
        super(SwitchConfig.defaultState());
    }

    @Override
    public boolean isAvailable() {
        return target.isAvailable();
    }

    @Override
    public boolean isLocked() {
        return target.isLocked();
    }

    @Override
    public boolean isOn() {
        return target.isOn();
    }

    @Override
    public int getMode() {
        return target.getMode();
    }

    @Override
    public Option getOption() {
        return target.getOption();
    }

    @Override
    public int getCount() {
        return target.getCount();
    }

    public SwitchBuilder clearValue() {
        // ensureMutable runs before every change, so the target is prepared before SwitchConfig
        // modifies it.
        ensureMutable();
        SwitchConfig.clearValue(this.target);
        return this;
    }

    public SwitchBuilder setIntValue(int intValue) {
        ensureMutable();
        SwitchConfig.putInt(this.target, intValue);
        return this;
    }

    public SwitchBuilder setValue(Option value) {
        ensureMutable();
        SwitchConfig.putValue(this.target, value);
        return this;
    }

    public SwitchBuilder setValue(MessageBuilder value) {
        ensureMutable();
        // The message builder is built at this point, so later changes to it do not reach the
        // stored value.
        SwitchConfig.putValue(this.target, value.build());
        return this;
    }

    public SwitchBuilder clearOption() {
        ensureMutable();
        SwitchConfig.clearOption(this.target);
        return this;
    }

    public SwitchBuilder setIndex(int index) {
        ensureMutable();
        SwitchConfig.putIndex(this.target, index);
        return this;
    }

    public SwitchBuilder setOption(Option option) {
        ensureMutable();
        SwitchConfig.putOption(this.target, option);
        return this;
    }

    public SwitchBuilder reset() {
        ensureMutable();
        SwitchConfig.reset(this.target);
        return this;
    }
}
