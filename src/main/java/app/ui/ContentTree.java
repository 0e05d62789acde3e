/*
 * Getter-only view of a tree-shaped record. Children, rows and items can each be read by index or
 * as a whole list. Beside these are flags for display and selection state, style and size
 * settings, and lookups by FieldDescriptor. Four methods restate members of BaseCollection.
 */
package app.ui;

import java.util.List;

public interface ContentTree extends BaseCollection<ChildNode, EntryListBuilder> {
    boolean hasParent();

    /**
     * Indexed accessors here pair with the list forms getChildren, getRows and getItems.
     */
    TreeItem getChild(int i);

    int rowCount();

    @Override // BaseCollection
    ProtoMessage getResult();

    @Override // BaseCollection
    boolean ready();

    boolean isDirty();

    boolean isVisible();

    /**
     * Takes a descriptor and an index, unlike getFieldValue, which takes only the descriptor.
     */
    @Override // BaseCollection
    Object resolveValue(FieldDescriptor fieldDescriptor, int i);

    ResolvedType2 getRow(int i);

    boolean isExpanded();

    boolean isFocusable();

    GroupInfo getGroupInfo();

    Item2 getItem(int i);

    boolean isSelectable();

    int indexOf(FieldDescriptor fieldDescriptor);

    List<ResolvedType2> getRows();

    boolean isCheckable();

    boolean isDraggable();

    boolean isMultiSelect();

    @Override // BaseCollection
    Object getFieldValue(FieldDescriptor fieldDescriptor);

    boolean isHidden();

    boolean isGrouped();

    boolean isCollapsible();

    StyleSpec getStyle();

    SizeSpec getSize();

    int getDepth();

    List<Item2> getItems();

    int getPriority();

    List<TreeItem> getChildren();

    boolean hasField(FieldDescriptor fieldDescriptor);

    boolean isSortable();

    ByteStringValue getBytes();

    boolean isNullable();

    boolean isFrozen();

    boolean isReversed();

    boolean isPinned();

    FeatureSupport getFeatures();
}
