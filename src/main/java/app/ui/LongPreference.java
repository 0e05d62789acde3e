/*
 * Extends a list contract with primitive long accessors and narrows mutableCopyWithCapacity to
 * return the same long-specialized type.
 */
package app.ui;

public interface LongPreference extends ProtobufList<Long> {
    void addLong(long value);

    long getLong(int index);

    long getAndSetLong(int index, long value);

    @Override
    LongPreference mutableCopyWithCapacity(int capacity);

    @Override
    boolean isModifiable();

    @Override
    void makeImmutable();
}
