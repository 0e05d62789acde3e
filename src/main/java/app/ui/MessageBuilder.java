/*
 * Builds an EnumValue message starting from EnumValue.createDefault() and exposes the message's
 * fields through the EnumValueInfo getters. Getters read straight from the message held by the
 * base class. Each mutator first calls ensureMutable and then applies a static EnumValue operation
 * to that message, returning this so calls can be chained.
 */
package app.ui;

public final class MessageBuilder
        extends MessageBuilderBase<EnumValue, MessageBuilder>
        implements EnumValueInfo {

    /**
     * The token is not used, so this constructor behaves exactly like the no-argument one.
     */
    public MessageBuilder(BuilderToken token) {
        this();
    }

    public MessageBuilder() {
        super(EnumValue.createDefault());
    }

    @Override
    public String getName() {
        return message.getName();
    }

    @Override
    public int getNumber() {
        return message.getNumber();
    }

    @Override
    public OptionsMessage getOptions() {
        return message.getOptions();
    }

    @Override
    public boolean hasOptions() {
        return message.hasOptions();
    }

    @Override
    public ByteData getValue() {
        return message.getValue();
    }

    @Override
    public boolean hasValue() {
        return message.hasValue();
    }

    @Override
    public boolean hasName() {
        return message.hasName();
    }

    public MessageBuilder clearFlag() {
        // ensureMutable runs before every change, so the message is prepared for modification
        // before EnumValue edits it.
        ensureMutable();
        EnumValue.clearFlag(message);
        return this;
    }

    public MessageBuilder clearOption() {
        ensureMutable();
        EnumValue.clearOption(message);
        return this;
    }

    public MessageBuilder setName(String value) {
        ensureMutable();
        EnumValue.setName(message, value);
        return this;
    }

    public MessageBuilder setOptions(OptionsMessage value) {
        ensureMutable();
        EnumValue.setOptions(message, value);
        return this;
    }

    public MessageBuilder setOptions(OptionsMessageBuilder builderForValue) {
        ensureMutable();
        // The nested builder is built at this call, so later changes to builderForValue are not
        // reflected in this message.
        EnumValue.setOptions(message, builderForValue.build());
        return this;
    }

    public MessageBuilder mergeOptions(OptionsMessage value) {
        ensureMutable();
        // Merges rather than replaces, unlike setOptions, which sets the given options message
        // directly.
        EnumValue.mergeOptions(message, value);
        return this;
    }

    public MessageBuilder setValue(ByteData value) {
        ensureMutable();
        EnumValue.setValue(message, value);
        return this;
    }

    public MessageBuilder clearName() {
        ensureMutable();
        EnumValue.clearName(message);
        return this;
    }

    public MessageBuilder setNumber(int value) {
        ensureMutable();
        EnumValue.setNumber(message, value);
        return this;
    }
}
