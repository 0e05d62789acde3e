package app.ui;

import java.util.List;

public interface SessionListener extends BaseCollection<ItemRequest, ItemListBuilder3> {
    @Override
    Bounds getBounds();

    @Override
    boolean hasField(FieldDescriptor field);
    @Override
    Object getFieldValue(FieldDescriptor field);
    int getCount();
    @Override
    int indexOf(FieldDescriptor p0);
    ProtoMessage getRequest();
    @Override
    Object getValue(FieldDescriptor field, int index);
    boolean isStarted();
    @Override
    boolean isActive();
    boolean isRunning();
    boolean isEnabled();
    @Deprecated
    boolean isReady();
    List<Item2> getItems();
    boolean isLocked();
    @Deprecated
    boolean isLegacy();
    boolean isClosed();
    Item2 getItem(int p0);
}
