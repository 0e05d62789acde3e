/*
 * Declares read access to Item2 entries by index or as a list, plus field lookups, size,
 * readiness, a built ProtoMessage and a byte-string value, specializing BaseCollection for
 * ItemHolder and ItemListBuilder.
 */
package app.ui;

import java.util.List;

public interface ItemCollection extends BaseCollection<ItemHolder, ItemListBuilder> {
    @Override
    boolean contains(FieldDescriptor field);

    Item2 getItem(int index);

    List<Item2> getItems();

    @Override
    Object getValue(FieldDescriptor field);

    @Override
    Object getValueAt(FieldDescriptor repeatedField, int index);

    @Override
    int indexOf(FieldDescriptor field);

    boolean isEmpty();

    int size();

    @Override
    boolean isReady();

    @Override
    ProtoMessage getResult();

    ByteStringValue getByteStringValue();
}
