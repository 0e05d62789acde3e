/*
 * Builder for NamedValue messages that starts from NamedValue's default instance. Each setter,
 * clear and merge calls ensureWritable before handing the message to a static NamedValue mutator
 * and returns this for chaining, while getters read straight from the current message.
 */
package app.ui;

public final class WrappedBuilder extends AbstractBuilder<NamedValue, WrappedBuilder> implements NamedMember {
    @Override
    public String getName() {
        return ((NamedValue) this.message).getName();
    }

    public WrappedBuilder setNameBytes(ByteString byteString) {
        ensureWritable();
        NamedValue.setNameBytes((NamedValue) this.message, byteString);
        return this;
    }

    public WrappedBuilder clearName() {
        ensureWritable();
        NamedValue.clearName((NamedValue) this.message);
        return this;
    }

    @Override
    public boolean hasName() {
        return ((NamedValue) this.message).hasName();
    }

    public WrappedBuilder setOptions(RequestOptions requestOptions) {
        ensureWritable();
        NamedValue.setOptions((NamedValue) this.message, requestOptions);
        return this;
    }

    @Override
    public ByteString getNameBytes() {
        return ((NamedValue) this.message).getNameBytes();
    }

    public WrappedBuilder clearOptions() {
        ensureWritable();
        NamedValue.clearOptions((NamedValue) this.message);
        return this;
    }

    public WrappedBuilder setLabel(String str) {
        ensureWritable();
        NamedValue.setLabel((NamedValue) this.message, str);
        return this;
    }

    /**
     * Merges into the current options through NamedValue.mergeOptions instead of replacing them as
     * setOptions does.
     */
    public WrappedBuilder mergeOptions(RequestOptions requestOptions) {
        ensureWritable();
        NamedValue.mergeOptions((NamedValue) this.message, requestOptions);
        return this;
    }

    @Override
    public RequestOptions getOptions() {
        return ((NamedValue) this.message).getOptions();
    }

    /**
     * The argument is ignored; this only delegates to the no-argument constructor.
     */
    public WrappedBuilder(EnumOrdinalMap2 enumOrdinalMap2) {
        this();
    }

    public WrappedBuilder() {
        super(NamedValue.defaultInstance());
    }

    /**
     * Builds the ConfigBuilder6 at call time and stores the result through the same
     * NamedValue.setOptions call as setOptions.
     */
    public WrappedBuilder setConfig(ConfigBuilder6 configBuilder6) {
        ensureWritable();
        NamedValue.setOptions((NamedValue) this.message, configBuilder6.build());
        return this;
    }
}
