/*
 * Declares read access to a layout message: field values, repeated entries, elements by index or
 * as a list, raw bytes and emptiness checks, on top of BaseCollection.
 */
package app.ui;

import java.util.List;

public interface LayoutInspectable extends BaseCollection<LayoutMessage, MessageBuilder3> {

    LayoutElementMap getMap();

    List<ProtoField> getFields();

    @Override
    Object getFieldValue(FieldSpec field);

    ProtoField getBlockAt(int pos);

    @Override
    Object getRepeatedFieldValue(FieldSpec field, int pos);

    int getSize();

    int getCount();

    LayoutElement getItem(int i);

    List<LayoutElement> getItems();

    ByteStringValue getBytes();

    boolean isEmpty();

    @Override
    boolean isInitialized();

    boolean hasContent();

    @Override
    ProtoMessage getPrototype();

    @Override
    boolean hasField(FieldSpec field);

    @Override
    int indexOf(FieldSpec field);
}
