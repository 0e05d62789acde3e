/*
 * Builds a ProtoField message through chained calls. Every setter and clearer first calls
 * ensureMutable, then passes the inherited message to a static ProtoField method, and returns this
 * so calls can be chained. Getters and has-checks read the same message directly, so they show
 * every change made so far.
 */
package app.ui;

public final class MessageBuilder8 extends AbstractBuilder<ProtoField, MessageBuilder8> implements SessionInfoOrBuilder {
    public MessageBuilder8() {
        // The default ProtoField instance is handed to AbstractBuilder as the starting point for
        // the inherited message.
        super(ProtoField.getDefaultInstance());
    }

    @Override
    public String getField9() {
        // Reads straight from message without calling ensureMutable, as do all the getters and
        // has-methods in this class.
        return message.getField9();
    }

    public MessageBuilder8 clearField1() {
        // ensureMutable must run before the static ProtoField call, and every other mutator here
        // keeps the same order; moving it after would change message before that check.
        ensureMutable();
        ProtoField.clearField1(message);
        return this;
    }

    public MessageBuilder8 clearField2() {
        ensureMutable();
        ProtoField.clearField2(message);
        return this;
    }

    public MessageBuilder8 setField3(String value) {
        ensureMutable();
        ProtoField.setField3(message, value);
        return this;
    }

    public MessageBuilder8 clearField4() {
        ensureMutable();
        ProtoField.clearField4(message);
        return this;
    }

    @Override
    public ByteString getField5() {
        return message.getField5();
    }

    /**
     * Takes a String although getField5 returns a ByteString; the conversion is left to
     * ProtoField.setField5.
     */
    public MessageBuilder8 setField5(String value) {
        ensureMutable();
        ProtoField.setField5(message, value);
        return this;
    }

    public MessageBuilder8 setField6(int value) {
        ensureMutable();
        ProtoField.setField6(message, value);
        return this;
    }

    @Override
    public ByteString getField8() {
        return message.getField8();
    }

    /**
     * The BuilderHelper argument is not used; this overload builds the same default-based builder
     * as the no-arg constructor.
     */
    public MessageBuilder8(BuilderHelper builderHelper) {
        this();
    }

    public MessageBuilder8 setField9(ByteString value) {
        ensureMutable();
        ProtoField.setField9(message, value);
        return this;
    }

    @Override
    public boolean hasField1() {
        return message.hasField1();
    }

    @Override
    public boolean hasField2() {
        return message.hasField2();
    }

    @Override
    public boolean hasField3() {
        return message.hasField3();
    }

    @Override
    public boolean hasField4() {
        return message.hasField4();
    }

    @Override
    public boolean hasField6() {
        return message.hasField6();
    }

    @Override
    public boolean hasField7() {
        return message.hasField7();
    }

    @Override
    public String getField10() {
        return message.getField10();
    }

    public MessageBuilder8 setField10(boolean value) {
        ensureMutable();
        ProtoField.setField10(message, value);
        return this;
    }

    @Override
    public int getNumber() {
        return message.getNumber();
    }

    @Override
    public boolean hasField11() {
        return message.hasField11();
    }

    public MessageBuilder8 clearField11() {
        ensureMutable();
        ProtoField.clearField11(message);
        return this;
    }

    public MessageBuilder8 setField7(ByteString value) {
        ensureMutable();
        ProtoField.setField7(message, value);
        return this;
    }

    public MessageBuilder8 clearField8() {
        ensureMutable();
        ProtoField.clearField8(message);
        return this;
    }

    public MessageBuilder8 setField12(boolean value) {
        ensureMutable();
        ProtoField.setField12(message, value);
        return this;
    }
}
