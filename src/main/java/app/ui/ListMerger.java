/*
 * A merge strategy for list fields that are read and written at raw offsets inside message
 * objects, through FieldAccess.
 */
package app.ui;

import java.util.List;

public final class ListMerger implements MergeStrategy {

    public static <E> ProtobufList<E> listAt(Object target, long offset) {
        return (ProtobufList) FieldAccess.read(target, offset);
    }

    @Override
    public void clearField(Object target, long offset) {
        // Clearing freezes the stored list rather than emptying it.
        listAt(target, offset).makeImmutable();
    }

    @Override
    public <E> void mergeField(Object target, Object source, long offset) {
        ProtobufList<E> mine = listAt(target, offset);
        List<E> other = listAt(source, offset);
        int size = mine.size();
        int otherSize = other.size();
        // If both lists are non-empty, the source is appended to the target, after copying the
        // target if it is immutable; sizes 3 and 2 give a copy with capacity 5. If the target is
        // empty, the source list itself is stored, so both objects share it. If the source is
        // empty, the target stays as it is.
        if (size > 0 && otherSize > 0) {
            if (!mine.isModifiable()) {
                mine = mine.mutableCopyWithCapacity(otherSize + size);
            }
            mine.addAll(other);
        }
        FieldAccess.write(target, offset, size > 0 ? mine : other);
    }

    @Override
    public <L> List<L> mutableListAt(Object target, long offset) {
        ProtobufList list = listAt(target, offset);
        if (!list.isModifiable()) {
            int size = list.size();
            // Capacity is twice the current size, or 10 for an empty list; 4 elements give
            // capacity 8. The copy replaces the field, so later calls find it modifiable and reuse
            // it.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            FieldAccess.write(target, offset, list);
        }
        return list;
    }
}
