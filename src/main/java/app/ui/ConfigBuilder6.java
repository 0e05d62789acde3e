/*
 * Fluent builder over an OptionsMessage seeded from OptionsMessage.defaultOptions(); each mutator
 * calls checkMutable() before changing the shared options object and returns this for chaining,
 * while the getters read straight from that same options object.
 */
package app.ui;

public final class ConfigBuilder6
        extends AbstractBuilder<OptionsMessage, ConfigBuilder6>
        implements Configurable {

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor so both
     * start from the default options.
     */
    public ConfigBuilder6(BuilderMarker marker) {
        this();
    }

    public ConfigBuilder6 optionOne() {
        checkMutable();
        OptionsMessage.applyOptionOne(options);
        return this;
    }

    public ConfigBuilder6 optionTwo() {
        checkMutable();
        OptionsMessage.applyOptionTwo(options);
        return this;
    }

    public ConfigBuilder6 setName(String name) {
        checkMutable();
        OptionsMessage.applyName(options, name);
        return this;
    }

    public ConfigBuilder6 setValue(ByteValue value) {
        checkMutable();
        OptionsMessage.applyValue(options, value);
        return this;
    }

    public ConfigBuilder6 setExtra(ByteValue extra) {
        checkMutable();
        OptionsMessage.applyExtra(options, extra);
        return this;
    }

    /**
     * Getters reflect every change applied so far, since they read the live options rather than a
     * snapshot.
     */
    @Override
    public ByteValue getFirst() {
        return options.getFirst();
    }

    @Override
    public ByteValue getSecond() {
        return options.getSecond();
    }

    @Override
    public String getLabel() {
        return options.getLabel();
    }

    public ConfigBuilder6() {
        super(OptionsMessage.defaultOptions());
    }
}
