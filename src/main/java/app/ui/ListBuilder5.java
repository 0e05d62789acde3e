/*
 * Mutable builder over a list message created by ListOps.createList. Every mutating method first
 * calls ensureMutable, then applies one static ListOps operation to the inherited `list` and
 * returns this so calls can be chained. Read methods query `list` directly and skip ensureMutable.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ListBuilder5 extends MessageBuilder<ListOps, ListBuilder5> implements DataSource {

    public ListBuilder5(BuilderHelper builder) {
        // The helper argument is ignored, so this behaves exactly like the no-argument
        // constructor.
        this();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public int size() {
        return list.size();
    }

    public ListBuilder5 addFilter(ListFilter filter) {
        // If ensureMutable throws, the list is left unchanged because the ListOps call never runs;
        // every mutator below follows this order.
        ensureMutable();
        ListOps.addFilter(list, filter);
        return this;
    }

    public ListBuilder5 clear() {
        ensureMutable();
        ListOps.clear(list);
        return this;
    }

    public ListBuilder5 setSorted(boolean sorted) {
        ensureMutable();
        ListOps.setSorted(list, sorted);
        return this;
    }

    public ListBuilder5 addItem(Item2 item) {
        ensureMutable();
        ListOps.addItem(list, item);
        return this;
    }

    @Override
    public boolean hasItems() {
        return list.hasItems();
    }

    @Override
    public Item2 getItem(int index) {
        return list.getItem(index);
    }

    public ListBuilder5 removeAt(int index) {
        ensureMutable();
        ListOps.removeAt(list, index);
        return this;
    }

    @Override
    public boolean isLocked() {
        return list.isLocked();
    }

    public ListBuilder5 reset() {
        ensureMutable();
        ListOps.reset(list);
        return this;
    }

    public ListBuilder5 addAll(Iterable<? extends Item2> items) {
        ensureMutable();
        ListOps.addAll(list, items);
        return this;
    }

    public ListBuilder5 addBounds(ByteStringValue wrapper) {
        ensureMutable();
        ListOps.addBounds(list, wrapper);
        return this;
    }

    @Override
    public boolean isSorted() {
        return list.isSorted();
    }

    @Override
    public List<Item2> getItems() {
        // Wraps the items in a read-only view, so callers cannot change the list through the
        // returned object.
        return Collections.unmodifiableList(list.getItems());
    }

    public ListBuilder5 setBounds(ByteStringValue wrapper) {
        ensureMutable();
        ListOps.setBounds(list, wrapper);
        return this;
    }

    public ListBuilder5 setItem(int index, Item2 item) {
        ensureMutable();
        ListOps.setItem(list, index, item);
        return this;
    }

    public ListBuilder5 sort() {
        ensureMutable();
        ListOps.sort(list);
        return this;
    }

    public ListBuilder5 reverse() {
        ensureMutable();
        ListOps.reverse(list);
        return this;
    }

    @Override
    public ByteStringValue getBounds() {
        return list.getBounds();
    }

    @Override
    public ListFilter getFilter() {
        return list.getFilter();
    }

    public ListBuilder5() {
        super(ListOps.createList());
    }

    public ListBuilder5 addOptions(OptionsBuilder4 options) {
        ensureMutable();
        // The options are built first and then stored with addBounds, the same operation used for
        // a ByteStringValue.
        ListOps.addBounds(list, options.build());
        return this;
    }

    public ListBuilder5 insertItem(int index, Item2 item) {
        ensureMutable();
        ListOps.insertItem(list, index, item);
        return this;
    }

    public ListBuilder5 setItemWrapper(int index, ItemWrapper wrapper) {
        ensureMutable();
        // The wrapper is built at call time and its result is stored at index, as setItem does.
        ListOps.setItem(list, index, wrapper.build());
        return this;
    }

    public ListBuilder5 addItemWrapper(ItemWrapper itemWrapper) {
        ensureMutable();
        // Same as addItem, using the item the wrapper builds.
        ListOps.addItem(list, itemWrapper.build());
        return this;
    }

    public ListBuilder5 insertItemWrapper(int index, ItemWrapper wrapper) {
        ensureMutable();
        // Same as insertItem, using the item the wrapper builds.
        ListOps.insertItem(list, index, wrapper.build());
        return this;
    }
}
