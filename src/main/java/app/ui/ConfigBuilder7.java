/*
 * A fluent builder over a ConfigValues instance that starts from ConfigValues.defaults(). Every
 * mutator calls checkMutable before changing the shared values and returns this, so calls can be
 * chained. The read accessors (frozen state, emptiness, size, priority) only delegate to the same
 * values, so they reflect all earlier mutations.
 */
package app.ui;

public final class ConfigBuilder7 extends AbstractBuilder<ConfigValues, ConfigBuilder7> implements ValueSource4 {

    public ConfigBuilder7(ConstructorMarker marker) {
        // The marker argument is ignored; this simply runs the no-argument constructor.
        this();
    }

    @Override
    public boolean isFrozen() {
        return this.values.isFrozen();
    }

    public ConfigBuilder7 setPriority(int priority) {
        // checkMutable runs before the write so that a rejected call leaves the values unchanged.
        checkMutable();
        ConfigValues.setPriority(this.values, priority);
        return this;
    }

    public ConfigBuilder7 reset() {
        checkMutable();
        ConfigValues.reset(this.values);
        return this;
    }

    @Override
    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    public ConfigBuilder7 enable() {
        checkMutable();
        ConfigValues.enable(this.values);
        return this;
    }

    public ConfigBuilder7 setLimit(int limit) {
        checkMutable();
        ConfigValues.setLimit(this.values, limit);
        return this;
    }

    @Override
    public int size() {
        return this.values.size();
    }

    @Override
    public int priority() {
        return this.values.priority();
    }

    public ConfigBuilder7() {
        super(ConfigValues.defaults());
    }
}
