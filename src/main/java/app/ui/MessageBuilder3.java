/*
 * Builder for a ListImpl message; it keeps a current message in the inherited message field.
 * Getters read straight from that message, and list getters return unmodifiable views. Each
 * mutator calls ensureOwned, then one static ListImpl mutator on message, and returns this so
 * calls can be chained. Overloads that take a builder call its build() first and then follow the
 * same path as the value overload.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder3 extends ExtendableBuilder<ListImpl, MessageBuilder3> implements LayoutInspectable {
    @Override
    public ByteStringValue getBytes() {
        return ((ListImpl) message).getBytes();
    }

    @Override
    public int getCount() {
        return ((ListImpl) message).getCount();
    }

    @Override
    public List<Item2> getItems() {
        // A read-only view; changes go through the add, insert, set, remove and clear methods.
        return Collections.unmodifiableList(((ListImpl) message).getItems());
    }

    @Override
    public ListItem getListItem() {
        return ((ListImpl) message).getListItem();
    }

    @Override
    public int getSize() {
        return ((ListImpl) message).getSize();
    }

    @Override
    public List<ProtoField> getProtoFields() {
        // A read-only view, like getItems.
        return Collections.unmodifiableList(((ListImpl) message).getProtoFields());
    }

    @Override
    public boolean isInitialized() {
        return ((ListImpl) message).isInitialized();
    }

    /**
     * Starts from ListImpl's default instance, so an untouched builder reports that instance's
     * values.
     */
    public MessageBuilder3() {
        super(ListImpl.getDefaultInstance());
    }

    /**
     * Goes through the no-argument constructor; the token is not stored.
     */
    public MessageBuilder3(BuilderToken token) {
        this();
    }

    public MessageBuilder3 addItem(Item2 value) {
        // ensureOwned runs before every ListImpl mutator in this class, and that order must be
        // kept in any new mutator.
        ensureOwned();
        ListImpl.addItem(message, value);
        return this;
    }

    /**
     * build() runs at this call, and its result is what gets added.
     */
    public MessageBuilder3 addItem(ProtoBuilder2 builder) {
        ensureOwned();
        ListImpl.addItem(message, builder.build());
        return this;
    }

    /**
     * Index handling, and any out-of-range failure, comes from ListImpl.insertItem.
     */
    public MessageBuilder3 insertItem(int index, Item2 value) {
        ensureOwned();
        ListImpl.insertItem(message, index, value);
        return this;
    }

    public MessageBuilder3 insertItem(int index, ProtoBuilder2 builder) {
        ensureOwned();
        ListImpl.insertItem(message, index, builder.build());
        return this;
    }

    public MessageBuilder3 removeItem(int index) {
        ensureOwned();
        ListImpl.removeItem(message, index);
        return this;
    }

    public MessageBuilder3 clearItems() {
        ensureOwned();
        ListImpl.clearItems(message);
        return this;
    }

    public MessageBuilder3 setItem(int index, Item2 value) {
        ensureOwned();
        ListImpl.setItem(message, index, value);
        return this;
    }

    public MessageBuilder3 setItem(int index, ProtoBuilder2 builder) {
        ensureOwned();
        ListImpl.setItem(message, index, builder.build());
        return this;
    }

    /**
     * Appends each element of the iterable through one ListImpl call.
     */
    public MessageBuilder3 addAllItems(Iterable<? extends Item2> values) {
        ensureOwned();
        ListImpl.addAllItems(message, values);
        return this;
    }

    public MessageBuilder3 setListItem(ListItem value) {
        ensureOwned();
        ListImpl.setListItem(message, value);
        return this;
    }

    @Override
    public ProtoField getBlockAt(int index) {
        return ((ListImpl) message).getBlockAt(index);
    }

    @Override
    public Item2 getItem(int index) {
        return ((ListImpl) message).getItem(index);
    }

    /**
     * Builds the MessageBuilder8 first, then adds it like the ProtoField overload.
     */
    public MessageBuilder3 addProtoField(MessageBuilder8 builder) {
        ensureOwned();
        ListImpl.addProtoField(message, builder.build());
        return this;
    }

    public MessageBuilder3 addProtoField(ProtoField value) {
        ensureOwned();
        ListImpl.addProtoField(message, value);
        return this;
    }

    /**
     * There are two replaceProtoField overloads; this one builds the MessageBuilder8 before
     * replacing.
     */
    public MessageBuilder3 replaceProtoField(int index, MessageBuilder8 value) {
        ensureOwned();
        ListImpl.replaceProtoField(message, index, value.build());
        return this;
    }

    public MessageBuilder3 removeProtoField(int index) {
        ensureOwned();
        ListImpl.removeProtoField(message, index);
        return this;
    }

    public MessageBuilder3 clearProtoFields() {
        ensureOwned();
        ListImpl.clearProtoFields(message);
        return this;
    }

    public MessageBuilder3 addAllProtoFields(Iterable<? extends ProtoField> value) {
        ensureOwned();
        ListImpl.addAllProtoFields(message, value);
        return this;
    }

    public MessageBuilder3 setProtoField(int index, ProtoField value) {
        ensureOwned();
        ListImpl.setProtoField(message, index, value);
        return this;
    }

    /**
     * Builds first, then stores the result at the index, like the ProtoField overload.
     */
    public MessageBuilder3 setProtoField(int index, MessageBuilder8 builder) {
        ensureOwned();
        ListImpl.setProtoField(message, index, builder.build());
        return this;
    }

    public MessageBuilder3 replaceProtoField(int index, ProtoField value) {
        ensureOwned();
        ListImpl.replaceProtoField(message, index, value);
        return this;
    }

    public MessageBuilder3 addBytes(ByteStringValue value) {
        ensureOwned();
        ListImpl.addBytes(message, value);
        return this;
    }

    public MessageBuilder3 setBytes(ByteStringValue value) {
        ensureOwned();
        ListImpl.setBytes(message, value);
        return this;
    }

    /**
     * Builds the OptionsBuilder4 and stores the result through the same ListImpl.setBytes call as
     * the value overload.
     */
    public MessageBuilder3 setBytes(OptionsBuilder4 builder) {
        ensureOwned();
        ListImpl.setBytes(message, builder.build());
        return this;
    }

    public MessageBuilder3 clearBytes() {
        ensureOwned();
        ListImpl.clearBytes(message);
        return this;
    }

    /**
     * Goes through ensureOwned like the other mutators.
     */
    public MessageBuilder3 clearFlags() {
        ensureOwned();
        ListImpl.clearFlags(message);
        return this;
    }

    /**
     * Answers from the current message without changing it.
     */
    @Override
    public boolean isReady() {
        return ((ListImpl) message).isReady();
    }

}
