package app.ui;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder5
        extends AbstractBuilder<Message5, MessageBuilder5>
        implements ValueOrBuilder {
    public MessageBuilder5() {
        super(Message5.getDefaultInstance());
    }

    public MessageBuilder5(BuilderAccessTag tag) {
        this();
    }

    @Override public String getName() {
        return message.getName();
    }

    public MessageBuilder5 setName(
            String value) {
        ensureMutable();
        Message5.setName(message, value);
        return this;
    }

    public MessageBuilder5 clearName() {
        ensureMutable();
        Message5.clearName(message);
        return this;
    }

    @Override public int getNumber() {
        return message.getNumber();
    }

    public MessageBuilder5 setNumber(int value) {
        ensureMutable();
        Message5.setNumber(message, value);
        return this;
    }

    public MessageBuilder5 clearNumber() {
        ensureMutable();
        Message5.clearNumber(message);
        return this;
    }

    @Override public ByteString getBytes() {
        return message.getBytes();
    }

    public MessageBuilder5 setBytes(ByteString value) {
        ensureMutable();
        Message5.setBytes(message, value);
        return this;
    }

    @Override public List<NamedValue2> getItemsList() {
        return Collections.unmodifiableList(message.getItemsList());
    }

    @Override public int getItemCount() {
        return message.getItemCount();
    }

    @Override public NamedValue2 getItem(int index) {
        return message.getItem(index);
    }

    public MessageBuilder5 setItem(
            int index, NamedValue2 value) {
        ensureMutable();
        Message5.setItem(message, index, value);
        return this;
    }

    public MessageBuilder5 setItem(
            int index, WrappedBuilder builderForValue) {
        ensureMutable();
        Message5.setItem(message, index, builderForValue.build());
        return this;
    }

    public MessageBuilder5 addItem(NamedValue2 value) {
        ensureMutable();
        Message5.addItem(message, value);
        return this;
    }

    public MessageBuilder5 addItem(
            int index, NamedValue2 value) {
        ensureMutable();
        Message5.addItem(message, index, value);
        return this;
    }

    public MessageBuilder5 addItem(
            WrappedBuilder builderForValue) {
        ensureMutable();
        Message5.addItem(message, builderForValue.build());
        return this;
    }

    public MessageBuilder5 addItem(
            int index, WrappedBuilder builderForValue) {
        ensureMutable();
        Message5.addItem(message, index, builderForValue.build());
        return this;
    }

    public MessageBuilder5 addAllItems(
            Iterable<? extends NamedValue2> values) {
        ensureMutable();
        Message5.addAllItems(message, values);
        return this;
    }

    public MessageBuilder5 clearItems() {
        ensureMutable();
        Message5.clearItems(message);
        return this;
    }

    public MessageBuilder5 removeItem(int index) {
        ensureMutable();
        Message5.removeItem(message, index);
        return this;
    }
}
