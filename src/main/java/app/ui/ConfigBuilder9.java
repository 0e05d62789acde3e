/*
 * Builds a ValueMessage step by step and exposes its current values through ConfigAccessor2. Each
 * mutator calls ensureMutable first and then hands the shared message field to a static
 * ValueMessage helper, so changes are applied to that one message object. Each mutator returns
 * this so calls can be chained. Getters read straight from the same message, so they reflect every
 * change made so far. The builder starts from ValueMessage.defaultInstance().
 */
package app.ui;

public final class ConfigBuilder9 extends AbstractBuilder<ValueMessage, ConfigBuilder9> implements ConfigAccessor2 {
    /**
     * The BuilderArgs value is ignored; this constructor behaves exactly like the no-argument one.
     */
    public ConfigBuilder9(BuilderArgs args) {
        this();
    }
    public ConfigBuilder9() {
        super(ValueMessage.defaultInstance());
    }
    
    @Override
    public boolean getFlagA() {
        return message.getFlagA();
    }

    /**
     * Takes no value: whatever setFieldA stores is decided inside ValueMessage.setFieldA, not by
     * the caller.
     */
    public ConfigBuilder9 setFieldA() {
        ensureMutable();
        ValueMessage.setFieldA(message);
        return this;
    }

    public ConfigBuilder9 clearFieldB() {
        ensureMutable();
        ValueMessage.clearFieldB(message);
        return this;
    }

    @Override
    public boolean getFlagB() {
        return message.getFlagB();
    }

    /**
     * Unlike the other boolean fields, this one is written through a single setFlag call that
     * takes the value.
     */
    public ConfigBuilder9 setFlag(boolean flag) {
        ensureMutable();
        ValueMessage.setFlag(message, flag);
        return this;
    }

    /**
     * The clear methods take no argument and each resets one field through its matching
     * ValueMessage helper.
     */
    public ConfigBuilder9 clearFieldC() {
        ensureMutable();
        ValueMessage.clearFieldC(message);
        return this;
    }

    @Override
    public boolean getFlagC() {
        return message.getFlagC();
    }

    public ConfigBuilder9 clearFieldD() {
        ensureMutable();
        ValueMessage.clearFieldD(message);
        return this;
    }

    @Override
    public boolean getFlagD() {
        return message.getFlagD();
    }

    public ConfigBuilder9 clearFieldE() {
        ensureMutable();
        ValueMessage.clearFieldE(message);
        return this;
    }

    @Override
    public boolean getFlagE() {
        return message.getFlagE();
    }

    public ConfigBuilder9 clearFieldF() {
        ensureMutable();
        ValueMessage.clearFieldF(message);
        return this;
    }

    @Override
    public boolean getFlagF() {
        return message.getFlagF();
    }

    public ConfigBuilder9 clearFieldG() {
        ensureMutable();
        ValueMessage.clearFieldG(message);
        return this;
    }

    @Override
    public boolean getFlagG() {
        return message.getFlagG();
    }

    public ConfigBuilder9 clearFieldH() {
        ensureMutable();
        ValueMessage.clearFieldH(message);
        return this;
    }

    @Override
    public boolean getFlagH() {
        return message.getFlagH();
    }

    public ConfigBuilder9 clearFieldI() {
        ensureMutable();
        ValueMessage.clearFieldI(message);
        return this;
    }

    @Override
    public boolean getFlagI() {
        return message.getFlagI();
    }

    public ConfigBuilder9 setInt(int i) {
        ensureMutable();
        ValueMessage.setInt(message, i);
        return this;
    }

    @Override
    public int getInt() {
        return message.getInt();
    }

    public ConfigBuilder9 setLong(long l) {
        ensureMutable();
        ValueMessage.setLong(message, l);
        return this;
    }

    @Override
    public long getLong() {
        return message.getLong();
    }

    public ConfigBuilder9 setDouble(double d) {
        ensureMutable();
        ValueMessage.setDouble(message, d);
        return this;
    }

    @Override
    public double getDouble() {
        return message.getDouble();
    }

    public ConfigBuilder9 setFloat(float f) {
        ensureMutable();
        ValueMessage.setFloat(message, f);
        return this;
    }

    @Override
    public float getFloat() {
        return message.getFloat();
    }

    /**
     * The string is passed to ValueMessage.setString unchanged; no null or length check happens in
     * this builder.
     */
    public ConfigBuilder9 setString(String s) {
        ensureMutable();
        ValueMessage.setString(message, s);
        return this;
    }

    @Override
    public String getString() {
        return message.getString();
    }

    public ConfigBuilder9 setBytesField(ByteString byteString) {
        ensureMutable();
        ValueMessage.setBytesField(message, byteString);
        return this;
    }

    @Override
    public ByteString getBytes() {
        return message.getBytes();
    }

    /**
     * setList and setListField call different ValueMessage helpers, so each writes the field that
     * its helper targets.
     */
    public ConfigBuilder9 setList(StringList stringList) {
        ensureMutable();
        ValueMessage.setList(message, stringList);
        return this;
    }

    /**
     * The supplied builder's build() runs at call time, so later edits to that builder do not
     * reach this message.
     */
    public ConfigBuilder9 setListFromBuilder(StringListBuilder2 stringList) {
        ensureMutable();
        ValueMessage.setListField(message, stringList.build());
        return this;
    }

    public ConfigBuilder9 setListField(StringList stringList) {
        ensureMutable();
        ValueMessage.setListField(message, stringList);
        return this;
    }

    @Override
    public StringList getList() {
        return message.getList();
    }

    /**
     * There is no matching setter for the sub-message here; it can only be read.
     */
    @Override
    public SubMessage getSubMessage() {
        return message.getSubMessage();
    }

    public ConfigBuilder9 setOtherBytes(ByteString byteString) {
        ensureMutable();
        ValueMessage.setOtherBytes(message, byteString);
        return this;
    }

    @Override
    public ByteString getOtherBytes() {
        return message.getOtherBytes();
    }
}
