/*
 * Edits a FieldDescriptorProto held in the inherited message field through a fluent API. Each
 * mutator first calls ensureMutable, then applies one static FieldDescriptorProto setter or
 * clearer to message, and returns this so calls can chain. The getters, which implement
 * FieldDescriptorInterface, read message directly without that guard. A builder starts from
 * FieldDescriptorProto.defaultInstance(), and setOptionsFrom copies options from an
 * EntryListBuilder into the child slot.
 */
package app.ui;

public final class FieldDescriptorBuilder extends AbstractBuilder<FieldDescriptorProto, FieldDescriptorBuilder> implements FieldDescriptorInterface {
    /**
     * The helper argument is ignored; this constructor behaves exactly like the no-argument one
     * and starts from the default instance.
     */
    public FieldDescriptorBuilder(BuilderHelper helper) {
        this();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final String getName() {
        // Reads through to whatever message currently holds, so a value set earlier on this
        // builder shows up here at once.
        return this.message.getName();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final int getNumber() {
        return this.message.getNumber();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final String getTypeName() {
        return this.message.getTypeName();
    }

    public final FieldDescriptorBuilder setName(String value) {
        // ensureMutable runs before the static setter. Every write in this class keeps that order,
        // and a new mutator should do the same.
        ensureMutable();
        FieldDescriptorProto.setName(this.message, value);
        return this;
    }

    /**
     * Writes the same slot as setOptionsFrom, so whichever of the two runs last decides the stored
     * child.
     */
    public final FieldDescriptorBuilder setChild(ChildNode value) {
        ensureMutable();
        FieldDescriptorProto.setChild(this.message, value);
        return this;
    }

    public final FieldDescriptorBuilder setEnumType(EnumType value) {
        ensureMutable();
        FieldDescriptorProto.setEnumType(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final ByteString getOptions() {
        return this.message.getOptions();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean hasDefault() {
        return this.message.hasDefault();
    }

    /**
     * One of three default setters, taking a String. setDefaultBytes takes a ByteString and
     * setDefault takes a DefaultValue, and each goes to its own FieldDescriptorProto method.
     */
    public final FieldDescriptorBuilder setDefaultString(String value) {
        ensureMutable();
        FieldDescriptorProto.setDefaultString(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean isPacked() {
        return this.message.isPacked();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean isProto3Optional() {
        return this.message.isProto3Optional();
    }

    /**
     * Clear operations take no value and, like the setters, return this, so they can be mixed into
     * the same chain.
     */
    public final FieldDescriptorBuilder clearPacked() {
        ensureMutable();
        FieldDescriptorProto.clearPacked(this.message);
        return this;
    }

    public final FieldDescriptorBuilder setDefaultBytes(ByteString value) {
        ensureMutable();
        FieldDescriptorProto.setDefaultBytes(this.message, value);
        return this;
    }

    /**
     * Stores the ChildNode through setOneofChild, a separate FieldDescriptorProto method from
     * setChild.
     */
    public final FieldDescriptorBuilder setOneofChild(ChildNode value) {
        ensureMutable();
        FieldDescriptorProto.setOneofChild(this.message, value);
        return this;
    }

    public final FieldDescriptorBuilder setDefault(DefaultValue value) {
        ensureMutable();
        FieldDescriptorProto.setDefault(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final int getLabel() {
        return this.message.getLabel();
    }

    /**
     * Takes the raw int; this method does no range check before passing it on.
     */
    public final FieldDescriptorBuilder setType(int value) {
        ensureMutable();
        FieldDescriptorProto.setType(this.message, value);
        return this;
    }

    public final FieldDescriptorBuilder clearLabel() {
        ensureMutable();
        FieldDescriptorProto.clearLabel(this.message);
        return this;
    }

    /**
     * Several properties have both a byte form and a String form here, for example
     * getFullNameBytes beside getFullName and setExtendeeBytes beside setExtendee.
     */
    @Override // app.ui.FieldDescriptorInterface
    public final ByteString getFullNameBytes() {
        return this.message.getFullNameBytes();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final DefaultValue getDefaultValue() {
        return this.message.getDefaultValue();
    }

    public final FieldDescriptorBuilder setTypeName(String value) {
        ensureMutable();
        FieldDescriptorProto.setTypeName(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final EnumType getEnumType() {
        return this.message.getEnumType();
    }

    public final FieldDescriptorBuilder setFullNameBytes(ByteString value) {
        ensureMutable();
        FieldDescriptorProto.setFullNameBytes(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final ByteString getOneofBytes() {
        return this.message.getOneofBytes();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean hasJsonName() {
        return this.message.hasJsonName();
    }

    public final FieldDescriptorBuilder clearOptions() {
        ensureMutable();
        FieldDescriptorProto.clearOptions(this.message);
        return this;
    }

    public final FieldDescriptorBuilder clearName() {
        ensureMutable();
        FieldDescriptorProto.clearName(this.message);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean isDeprecated() {
        return this.message.isDeprecated();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final ByteString getExtendeeBytes() {
        return this.message.getExtendeeBytes();
    }

    public final FieldDescriptorBuilder clearOneof() {
        ensureMutable();
        FieldDescriptorProto.clearOneof(this.message);
        return this;
    }

    /**
     * Like setType, the number is passed on without any check in this method.
     */
    public final FieldDescriptorBuilder setNumber(int value) {
        ensureMutable();
        FieldDescriptorProto.setNumber(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final String getExtendee() {
        return this.message.getExtendee();
    }

    public final FieldDescriptorBuilder clearJsonName() {
        ensureMutable();
        FieldDescriptorProto.clearJsonName(this.message);
        return this;
    }

    public final FieldDescriptorBuilder clearOneofName() {
        ensureMutable();
        FieldDescriptorProto.clearOneofName(this.message);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean hasOneof() {
        return this.message.hasOneof();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final String getFullName() {
        return this.message.getFullName();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final String getOneofName() {
        return this.message.getOneofName();
    }

    public final FieldDescriptorBuilder setJsonName(String value) {
        ensureMutable();
        FieldDescriptorProto.setJsonName(this.message, value);
        return this;
    }

    public final FieldDescriptorBuilder clearDeprecated() {
        ensureMutable();
        FieldDescriptorProto.clearDeprecated(this.message);
        return this;
    }

    public final FieldDescriptorBuilder setRequired(boolean value) {
        ensureMutable();
        FieldDescriptorProto.setRequired(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean hasOptions() {
        return this.message.hasOptions();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean isRequired() {
        return this.message.isRequired();
    }

    public final FieldDescriptorBuilder clearDefault() {
        ensureMutable();
        FieldDescriptorProto.clearDefault(this.message);
        return this;
    }

    public final FieldDescriptorBuilder setExtensionBytes(ByteString value) {
        ensureMutable();
        FieldDescriptorProto.setExtensionBytes(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean hasExtension() {
        return this.message.hasExtension();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final ByteString getExtensionBytes() {
        return this.message.getExtensionBytes();
    }

    public final FieldDescriptorBuilder clearExtension() {
        ensureMutable();
        FieldDescriptorProto.clearExtension(this.message);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final ChildNode getChild() {
        return this.message.getChild();
    }

    public final FieldDescriptorBuilder setExtendeeBytes(ByteString value) {
        ensureMutable();
        FieldDescriptorProto.setExtendeeBytes(this.message, value);
        return this;
    }

    public final FieldDescriptorBuilder setExtendee(String value) {
        ensureMutable();
        FieldDescriptorProto.setExtendee(this.message, value);
        return this;
    }

    public final FieldDescriptorBuilder clearType() {
        ensureMutable();
        FieldDescriptorProto.clearType(this.message);
        return this;
    }

    /**
     * Byte form of the oneof setter, paired with getOneofBytes; clearOneof and clearOneofName are
     * separate clear operations.
     */
    public final FieldDescriptorBuilder setOneofBytes(ByteString value) {
        ensureMutable();
        FieldDescriptorProto.setOneofBytes(this.message, value);
        return this;
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean isMapEntry() {
        return this.message.isMapEntry();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean hasNumber() {
        return this.message.hasNumber();
    }

    @Override // app.ui.FieldDescriptorInterface
    public final boolean hasDefaultValue() {
        return this.message.hasDefaultValue();
    }

    /**
     * Seeds the builder with FieldDescriptorProto.defaultInstance(). The other constructor
     * delegates here, so both start from the same message.
     */
    public FieldDescriptorBuilder() {
        super(FieldDescriptorProto.defaultInstance());
    }

    /**
     * Passes value.getOptions() into the child slot through FieldDescriptorProto.setChild, so it
     * replaces anything setChild stored. ensureMutable runs before value is read, so a null value
     * throws NullPointerException after the guard.
     */
    public final FieldDescriptorBuilder setOptionsFrom(EntryListBuilder value) {
        ensureMutable();
        FieldDescriptorProto.setChild(this.message, value.getOptions());
        return this;
    }
}
