package app.ui;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link Message7}.
 */
public final class MessageBuilder7 extends ExtendableBuilder<Message7, MessageBuilder7> implements MessageOrBuilder7 {
    /**
     * Delegates to the no-argument constructor, so a builder made this way starts from a freshly
     * created message, just as one made with new MessageBuilder7() does.
     */
    public MessageBuilder7(BuilderParent builderParent) {
        this();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldA() {
        // Every mutator calls ensureBuilderMutable before touching message. Keep that order, so
        // that no write reaches the message unless the check has passed.
        ensureBuilderMutable();
        // Clearing passes through the same mutability check as setting, so a builder that refuses
        // sets also refuses clears.
        Message7.clearFieldA(message);
        return this;
    }

    @Override
    public boolean hasFieldA() {
        // This reads the message directly, so the answer reflects every set and clear made on this
        // builder so far.
        return message.hasFieldA();
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    public MessageBuilder7 setFieldA(boolean value) {
        ensureBuilderMutable();
        Message7.setFieldA(message, value);
        return this;
    }

    /**
     * Although deprecated, this still delegates to the message, so existing callers keep seeing
     * the field's current state.
     */
    @Deprecated
    @Override
    public boolean hasFieldB() {
        return message.hasFieldB();
    }

    @Override
    public ByteString getFieldBytes() {
        return message.getFieldBytes();
    }

    @Override
    public boolean hasFieldC() {
        return message.hasFieldC();
    }

    @Override
    public int getFieldCount() {
        return message.getFieldCount();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldB() {
        ensureBuilderMutable();
        Message7.clearFieldB(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldB(String value) {
        ensureBuilderMutable();
        // This builder does no null check on the String. Whatever Message7.setFieldB does with
        // null is what happens.
        Message7.setFieldB(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the Bounds to set
     * @return This builder
     */
    public MessageBuilder7 setFieldC(Bounds value) {
        ensureBuilderMutable();
        // Field C can also be filled from an OptionsBuilder4 through setFieldAm. Both methods
        // write the same field.
        Message7.setFieldC(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldD(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldD(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldE(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldE(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldF(String value) {
        ensureBuilderMutable();
        Message7.setFieldF(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the Bounds to set
     * @return This builder
     */
    public MessageBuilder7 setFieldG(Bounds value) {
        ensureBuilderMutable();
        Message7.setFieldG(message, value);
        return this;
    }

    @Override
    public Kind7 getFieldH() {
        return message.getFieldH();
    }

    @Override
    public String getFieldI() {
        return message.getFieldI();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    @Deprecated
    public MessageBuilder7 clearFieldC() {
        // Although deprecated, this still performs the mutability check and the clear, so calling
        // it continues to have an effect.
        ensureBuilderMutable();
        Message7.clearFieldC(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    @Deprecated
    public MessageBuilder7 setFieldH(boolean value) {
        // Although deprecated, this setter still performs the mutability check and the write, so
        // existing callers keep changing the message.
        ensureBuilderMutable();
        Message7.setFieldH(message, value);
        return this;
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldD() {
        ensureBuilderMutable();
        Message7.clearFieldD(message);
        return this;
    }

    @Override
    public String getFieldJ() {
        return message.getFieldJ();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldE() {
        ensureBuilderMutable();
        Message7.clearFieldE(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    public MessageBuilder7 setFieldI(boolean value) {
        ensureBuilderMutable();
        Message7.setFieldI(message, value);
        return this;
    }

    @Override
    public boolean hasFieldD() {
        return message.hasFieldD();
    }

    @Override
    public String getFieldK() {
        return message.getFieldK();
    }

    @Override
    public boolean hasFieldE() {
        return message.hasFieldE();
    }

    @Override
    public Item2 getFieldL(int index) {
        // The index is passed straight through. Bounds are checked, if at all, by the message.
        return message.getFieldL(index);
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldM(String value) {
        ensureBuilderMutable();
        Message7.setFieldM(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldN(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldN(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldO(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldO(message, value);
        return this;
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldF() {
        ensureBuilderMutable();
        Message7.clearFieldF(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    public MessageBuilder7 setFieldP(boolean value) {
        ensureBuilderMutable();
        Message7.setFieldP(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldQ(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldQ(message, value);
        return this;
    }

    @Override
    public boolean hasFieldF() {
        return message.hasFieldF();
    }

    @Override
    public ByteString getFieldM() {
        return message.getFieldM();
    }

    @Override
    public boolean hasFieldG() {
        return message.hasFieldG();
    }

    @Override
    public String getFieldN() {
        return message.getFieldN();
    }

    @Override
    public boolean hasFieldH() {
        return message.hasFieldH();
    }

    @Override
    public boolean hasFieldI() {
        return message.hasFieldI();
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldR(String value) {
        ensureBuilderMutable();
        Message7.setFieldR(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the Kind7 to set
     * @return This builder
     */
    public MessageBuilder7 setFieldS(Kind7 value) {
        ensureBuilderMutable();
        Message7.setFieldS(message, value);
        return this;
    }

    @Override
    public boolean hasFieldJ() {
        return message.hasFieldJ();
    }

    @Override
    public String getFieldO() {
        return message.getFieldO();
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldT(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldT(message, value);
        return this;
    }

    @Override
    public boolean hasFieldK() {
        return message.hasFieldK();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldG() {
        ensureBuilderMutable();
        Message7.clearFieldG(message);
        return this;
    }

    @Override
    public String getFieldP() {
        return message.getFieldP();
    }

    @Override
    public  ByteString getFieldQ() {
        return message.getFieldQ();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldH() {
        ensureBuilderMutable();
        Message7.clearFieldH(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    public MessageBuilder7 setFieldU(boolean value) {
        ensureBuilderMutable();
        Message7.setFieldU(message, value);
        return this;
    }

    @Override
    public boolean hasFieldL() {
        return message.hasFieldL();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldI() {
        ensureBuilderMutable();
        Message7.clearFieldI(message);
        return this;
    }

    @Override
    public boolean hasFieldM() {
        return message.hasFieldM();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldJ() {
        ensureBuilderMutable();
        Message7.clearFieldJ(message);
        return this;
    }

    @Override
    public String getFieldR() {
        return message.getFieldR();
    }

    @Override
    public boolean hasFieldN() {
        return message.hasFieldN();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldK() {
        ensureBuilderMutable();
        Message7.clearFieldK(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    public MessageBuilder7 setFieldV(boolean value) {
        ensureBuilderMutable();
        Message7.setFieldV(message, value);
        return this;
    }

    @Override
    public String getFieldS() {
        return message.getFieldS();
    }

    @Override
    public boolean hasFieldO() {
        return message.hasFieldO();
    }

    @Override
    public boolean hasFieldP() {
        return message.hasFieldP();
    }

    @Override
    public ByteString getFieldT() {
        return message.getFieldT();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldL() {
        ensureBuilderMutable();
        Message7.clearFieldL(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    public MessageBuilder7 setFieldW(boolean value) {
        ensureBuilderMutable();
        Message7.setFieldW(message, value);
        return this;
    }

    /**
     * Sets the value at the given index of the list
     *
     * @param index the index whose value is to be set
     * @param value the Item2 to set
     * @return This builder
     */
    public MessageBuilder7 setFieldX(int index, Item2 value) {
        ensureBuilderMutable();
        // This replaces the element at index instead of inserting one. setFieldAl writes through
        // this same Message7 call.
        Message7.setFieldX(message, index, value);
        return this;
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldM() {
        ensureBuilderMutable();
        Message7.clearFieldM(message);
        return this;
    }

    @Override
    public ByteString getFieldU() {
        return message.getFieldU();
    }

    @Override
    public boolean hasFieldQ() {
        return message.hasFieldQ();
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldY(String value) {
        ensureBuilderMutable();
        Message7.setFieldY(message, value);
        return this;
    }

    @Override
    public boolean hasFieldR() {
        return message.hasFieldR();
    }

    @Override
    public List<Item2> getFieldList() {
        // The list is wrapped in an unmodifiable view so callers cannot change the builder's list
        // directly and bypass ensureBuilderMutable. The view still reflects later adds made
        // through this builder, so copy it if a fixed snapshot is needed.
        return Collections.unmodifiableList(message.getFieldList());
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldN() {
        ensureBuilderMutable();
        Message7.clearFieldN(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldZ(String value) {
        ensureBuilderMutable();
        Message7.setFieldZ(message, value);
        return this;
    }

    @Override
    public boolean hasFieldS() {
        return message.hasFieldS();
    }

    @Override
    public boolean hasFieldT() {
        return message.hasFieldT();
    }

    @Override
    public ByteString getFieldV() {
        return message.getFieldV();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldO() {
        ensureBuilderMutable();
        Message7.clearFieldO(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the boolean to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAa(boolean value) {
        ensureBuilderMutable();
        Message7.setFieldAa(message, value);
        return this;
    }

    @Override
    public ByteString getFieldW() {
        return message.getFieldW();
    }

    @Override
    public String getFieldX() {
        return message.getFieldX();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldP() {
        ensureBuilderMutable();
        Message7.clearFieldP(message);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAb(String value) {
        ensureBuilderMutable();
        Message7.setFieldAb(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAc(String value) {
        ensureBuilderMutable();
        Message7.setFieldAc(message, value);
        return this;
    }

    /**
     * Adds all values to the list
     *
     * @param values The Item2 to add to the field
     * @return This builder
     */
    public MessageBuilder7 addAllFieldList(Iterable<? extends Item2> values) {
        ensureBuilderMutable();
        // All values go to Message7 in a single call, so the mutability check runs once for the
        // whole batch rather than once per element. The elements are appended in the order the
        // Iterable yields them.
        Message7.addAllFieldList(message, values);
        return this;
    }

    @Override
    public boolean hasFieldU() {
        return message.hasFieldU();
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAd(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldAd(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the int to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAe(int value) {
        ensureBuilderMutable();
        // The int is stored exactly as given. This builder applies no range check, so negative and
        // zero values pass through unchanged.
        Message7.setFieldAe(message, value);
        return this;
    }

    @Override
    public String getFieldY() {
        return message.getFieldY();
    }

    /**
     * Adds a value to the list
     *
     * @param value The Item2 to add to the field
     * @return This builder
     */
    public MessageBuilder7 addFieldList(Item2 value) {
        ensureBuilderMutable();
        // This appends one element. setFieldAn appends a built value through this same call.
        Message7.addFieldList(message, value);
        return this;
    }

    @Override
    public Bounds getFieldZ() {
        return message.getFieldZ();
    }

    @Override
    public boolean hasFieldV() {
        return message.hasFieldV();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldQ() {
        ensureBuilderMutable();
        Message7.clearFieldQ(message);
        return this;
    }

    @Override
    public boolean hasFieldW() {
        return message.hasFieldW();
    }

    @Override
    public boolean hasFieldX() {
        return message.hasFieldX();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldR() {
        ensureBuilderMutable();
        Message7.clearFieldR(message);
        return this;
    }

    @Override
    public ByteString getFieldAa() {
        return message.getFieldAa();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldS() {
        ensureBuilderMutable();
        Message7.clearFieldS(message);
        return this;
    }

    @Override
    public ByteString getFieldAb() {
        return message.getFieldAb();
    }

    @Override
    public boolean hasFieldY() {
        return message.hasFieldY();
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAf(String value) {
        ensureBuilderMutable();
        Message7.setFieldAf(message, value);
        return this;
    }

    @Override
    public ByteString getFieldAc() {
        return message.getFieldAc();
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAg(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldAg(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAh(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldAh(message, value);
        return this;
    }

    /**
     * Sets the field's value
     *
     * @param value the String to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAi(String value) {
        ensureBuilderMutable();
        Message7.setFieldAi(message, value);
        return this;
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldT() {
        ensureBuilderMutable();
        Message7.clearFieldT(message);
        return this;
    }

    /**
     * Although deprecated, this still reports the message's current state for callers that have
     * not moved off it.
     */
    @Deprecated
    @Override
    public boolean hasFieldZ() {
        return message.hasFieldZ();
    }

    /**
     * Sets the field's value
     *
     * @param value the ByteString to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAj(ByteString value) {
        ensureBuilderMutable();
        Message7.setFieldAj(message, value);
        return this;
    }

    @Override
    public boolean hasFieldAa() {
        return message.hasFieldAa();
    }

    /**
     * Clears the field's value
     *
     * @return This builder
     */
    public MessageBuilder7 clearFieldU() {
        ensureBuilderMutable();
        Message7.clearFieldU(message);
        return this;
    }

    @Override
    public boolean hasFieldAb() {
        return message.hasFieldAb();
    }

    /**
     * Creates a new MessageBuilder7
     */
    public MessageBuilder7() {
        // Each builder owns the message created here. The setters below write into it in place,
        // and the getters read it back directly, so there is no separate copy to keep in sync.
        super(Message7.createMessage7());
    }

    /**
     * Sets the value at the given index of the list
     *
     * @param index the index whose value is to be set
     * @param value the Item2 to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAk(int index, Item2 value) {
        ensureBuilderMutable();
        // This replaces the element at index. setFieldAo writes a built value through this same
        // call, so both methods share one set of index rules.
        Message7.setFieldAk(message, index, value);
        return this;
    }

    /**
     * Sets the value at the given index of the list
     *
     * @param index the index whose value is to be set
     * @param builder the ProtoBuilder2 to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAl(int index, ProtoBuilder2 builder) {
        ensureBuilderMutable();
        // build7 runs as an argument, so it is evaluated only after ensureBuilderMutable has
        // returned. A null builder throws NullPointerException at this point, after the check. The
        // built value is stored through setFieldX, the same call setFieldX(int, Item2) makes, so
        // the index is interpreted exactly as it is there.
        Message7.setFieldX(message, index, builder.build7());
        return this;
    }

    /**
     * Sets the Bounds field from the given builder
     *
     * @param builder the OptionsBuilder4 to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAm(OptionsBuilder4 builder) {
        ensureBuilderMutable();
        // The built Bounds is stored through setFieldC, the same call setFieldC(Bounds) makes, so
        // whichever of the two runs last decides the field's value. clearFieldC empties it either
        // way.
        Message7.setFieldC(message, builder.build7());
        return this;
    }

    /**
     * Adds the value built by the given builder to the list
     *
     * @param builder the ProtoBuilder2 to add
     * @return This builder
     */
    public MessageBuilder7 setFieldAn(ProtoBuilder2 builder) {
        ensureBuilderMutable();
        // This goes through Message7.addFieldList, the same call addFieldList(Item2) makes, so the
        // built value is appended rather than placed at an index. Each call adds one more element.
        Message7.addFieldList(message, builder.build7());
        return this;
    }

    /**
     * Sets the value at the given index of the list
     *
     * @param index the index whose value is to be set
     * @param builder the ProtoBuilder2 to set
     * @return This builder
     */
    public MessageBuilder7 setFieldAo(int index, ProtoBuilder2 builder) {
        ensureBuilderMutable();
        // The built value is stored through setFieldAk, the same call setFieldAk(int, Item2)
        // makes, so the valid index range is whatever Message7.setFieldAk applies.
        Message7.setFieldAk(message, index, builder.build7());
        return this;
    }

}
