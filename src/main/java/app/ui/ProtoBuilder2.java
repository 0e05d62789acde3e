/*
 * Builder for Item2, starting from its default instance. Each getter reads the current message.
 * Each setter, clear and add method calls ensureMutable before changing the message through an
 * Item2 static helper, and returns this so calls can be chained. A new mutator should follow the
 * same order.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ProtoBuilder2 extends AbstractBuilder<Item2, ProtoBuilder2> implements ItemOrBuilder {
    public ProtoBuilder2() {
      // The builder starts from the default instance, with no fields set.
      super(Item2.getDefaultInstance());
    }

    @Override
    public double getRatio() {
      return message.getRatio();
    }
    /**
     * Unlike most setters, setRatio has no matching has method, only getRatio and clearRatio.
     */
    public ProtoBuilder2 setRatio(double value) {
      ensureMutable();
      Item2.setRatioField(message, value);

      return this;
    }
    public ProtoBuilder2 clearRatio() {
      ensureMutable();
      Item2.clearRatioField(message);

      return this;
    }

    @Override
    public long getSeconds() {
        return message.getSeconds();
    }

    @Override
    public boolean hasSeconds() {
        return message.hasSeconds();
    }

    /**
     * hasSeconds reports whether seconds was set, and this builder has no way to clear it.
     */
    public ProtoBuilder2 setSeconds(long value) {
      ensureMutable();
      Item2.setSecondsField(message, value);

      return this;
    }

    @Override
    public boolean hasExtra() {
        return message.hasExtra();
    }

    /**
     * The extra field can only be tested and cleared here. No setter exists for it.
     */
    public ProtoBuilder2 clearExtra() {
      ensureMutable();
      Item2.clearExtraField(message);

      return this;
    }

    @Override
    public ByteData getValueBytes() {
        return message.getValueBytes();
    }

    public ProtoBuilder2 setValueBytes(ByteData value) {
      ensureMutable();
      Item2.setValueBytesField(message, value);

      return this;
    }

    /**
     * This clears the value field, which is written through setValueBytes.
     */
    public ProtoBuilder2 clearValue() {
      ensureMutable();
      Item2.clearValueField(message);

      return this;
    }

    @Override
    public String getOwner() {
        return message.getOwner();
    }

    @Override
    public boolean hasOwner() {
        return message.hasOwner();
    }

    /**
     * The owner can be set either as a String or as ByteData with setOwnerBytes. Both write the
     * same field that getOwner and getOwnerBytes read.
     */
    public ProtoBuilder2 setOwner(String value) {
      ensureMutable();
      Item2.setOwnerField(message, value);

      return this;
    }

    @Override
    public ByteData getOwnerBytes() {
        return message.getOwnerBytes();
    }

    public ProtoBuilder2 setOwnerBytes(ByteData value) {
      ensureMutable();
      Item2.setOwnerBytesField(message, value);

      return this;
    }

    public ProtoBuilder2 clearOwner() {
      ensureMutable();
      Item2.clearOwnerField(message);

      return this;
    }

    @Override
    public List<NamePartInfo> getItemsList() {
      // Callers get a read-only view of the list from message, so items must be changed through
      // the methods below.
      return Collections.unmodifiableList(message.getItemsList());
    }

    @Override
    public NamePartInfo getItem(int index) {
      return message.getItem(index);
    }

    /**
     * The items are appended after any existing ones. They do not replace them.
     */
    public ProtoBuilder2 addAllItems(
        java.lang.Iterable<? extends NamePartInfo> values) {
      ensureMutable();
      Item2.addAllItems(message, values);

      return this;
    }

    public ProtoBuilder2 clearItems() {
      ensureMutable();
      Item2.clearItemsList(message);

      return this;
    }

    /**
     * This replaces the item at index. The addItem and addItemBuilder methods that take an index
     * insert at it instead.
     */
    public ProtoBuilder2 setItem(int index, NamePartInfo value) {
      ensureMutable();
      Item2.setItemField(message, index, value);

      return this;
    }


    public ProtoBuilder2 setItemBuilder(int index, ViewModelWrapper builderForvalue) {
      ensureMutable();
      // build() is called right away, and only its result is stored.
      Item2.setItemField(message, index, builderForvalue.build());

      return this;
    }

    public ProtoBuilder2 addItem(NamePartInfo value) {
      ensureMutable();
      Item2.addItemField(message, value);

      return this;
    }

    /**
     * This appends the built item at the end of the list.
     */
    public ProtoBuilder2 addItemBuilder(ViewModelWrapper builderForValue) {
      ensureMutable();
      Item2.addItemField(message, builderForValue.build());

      return this;
    }

    /**
     * This inserts the built item at index, moving later items back by one.
     */
    public ProtoBuilder2 addItemBuilder(
        int index, ViewModelWrapper builderForValue) {
      ensureMutable();
      Item2.insertItemField(message, index, builderForValue.build());

      return this;
    }

    public ProtoBuilder2 addItem(
        int index, NamePartInfo value) {
      ensureMutable();
      Item2.insertItemField(message, index, value);

      return this;
    }

    @Override
    public ByteData getMetaBytes() {
        return message.getMetaBytes();
    }

    @Override
    public boolean hasMeta() {
        return message.hasMeta();
    }

    /**
     * The meta field is written as a String or as bytes, but it is read only as bytes here.
     */
    public ProtoBuilder2 setMeta(String value) {
      ensureMutable();
      Item2.setMetaField(message, value);

      return this;
    }

    public ProtoBuilder2 setMetaBytes(ByteData value) {
      ensureMutable();
      Item2.setMetaBytesField(message, value);

      return this;
    }

    public ProtoBuilder2 clearMeta() {
      ensureMutable();
      Item2.clearMetaField(message);

      return this;
    }

    @Override
    public long getTimestamp() {
        return message.getTimestamp();
    }

    @Override
    public boolean hasTimestamp() {
        return message.hasTimestamp();
    }

    public ProtoBuilder2 setTimestamp(long value) {
      ensureMutable();
      Item2.setTimestampField(message, value);

      return this;
    }

    @Override
    public boolean isEnabled() {
        return message.isEnabled();
    }

    @Override
    public int getCount() {
        return message.getCount();
    }

    /**
     * setCount and clearCount write the field that getCount reads.
     */
    public ProtoBuilder2 setCount(int value) {
      ensureMutable();
      Item2.setCountField(message, value);

      return this;
    }

    public ProtoBuilder2 clearCount() {
      ensureMutable();
      Item2.clearCountField(message);

      return this;
    }

    @Override
    public String getDisplayName() {
        return message.getDisplayName();
    }
}
