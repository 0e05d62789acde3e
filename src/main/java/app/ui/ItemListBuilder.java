/*
 * A chainable builder over an ItemHolder held in the inherited holder field. Each mutator calls
 * ensureMutable first, then hands the change to a static ItemHolder method and returns this.
 * Overloads that take a ProtoBuilder2 or OptionsBuilder4 build the argument before handing it on.
 * The read methods from ItemCollection go straight to holder, and getItems wraps the list in a
 * read-only view.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends ExtendableBuilder<ItemHolder, ItemListBuilder> implements ItemCollection {

    public ItemListBuilder() {
        super(ItemHolder.create());
    }

    /**
     * The token is ignored, so this is the same as the no-argument constructor, with a fresh
     * ItemHolder.create() holder.
     */
    public ItemListBuilder(BuilderToken token) {
        this();
    }

    public ItemListBuilder add(Item2 item2) {
        // Every mutator runs ensureMutable before touching holder, so that check comes before any
        // change; new mutators should keep this order.
        ensureMutable();
        ItemHolder.add(holder, item2);
        return this;
    }

    public ItemListBuilder addAll(Iterable<? extends Item2> items) {
        ensureMutable();
        ItemHolder.addAll(holder, items);
        return this;
    }

    public ItemListBuilder add(ProtoBuilder2 itemBuilder) {
        ensureMutable();
        // The item builder is built only after ensureMutable has run, so a call rejected by that
        // check never builds it.
        ItemHolder.add(holder, itemBuilder.build());
        return this;
    }

    public ItemListBuilder setOrigin(OptionsBuilder4 originBuilder) {
        ensureMutable();
        ItemHolder.setOrigin(holder, originBuilder.build());
        return this;
    }

    public ItemListBuilder insert(int index, Item2 item2) {
        ensureMutable();
        ItemHolder.insert(holder, index, item2);
        return this;
    }

    public ItemListBuilder removeAt(int index) {
        ensureMutable();
        ItemHolder.removeAt(holder, index);
        return this;
    }

    @Override
    public int size() {
        return holder.size();
    }

    @Override
    public Item2 get(int index) {
        return holder.get(index);
    }

    @Override
    public List<Item2> getItems() {
        // The wrapper is a view and not a copy, so later add, insert or clear calls on this
        // builder show up in a list returned earlier, and callers cannot change holder through it.
        return Collections.unmodifiableList(holder.getItems());
    }

    public ItemListBuilder setOrigin(ByteStringValue value) {
        ensureMutable();
        ItemHolder.setOrigin(holder, value);
        return this;
    }

    @Override
    public ByteStringValue getBounds() {
        return holder.getBounds();
    }

    public ItemListBuilder setBounds(ByteStringValue bounds) {
        ensureMutable();
        ItemHolder.setBounds(holder, bounds);
        return this;
    }

    public ItemListBuilder insert(int index, ProtoBuilder2 itemBuilder) {
        ensureMutable();
        ItemHolder.insert(holder, index, itemBuilder.build());
        return this;
    }

    public ItemListBuilder clear() {
        ensureMutable();
        ItemHolder.clear(holder);
        return this;
    }

    /**
     * Finishing goes through ensureMutable too, so it is subject to the same check as the other
     * mutators.
     */
    public ItemListBuilder finish() {
        ensureMutable();
        ItemHolder.finish(holder);
        return this;
    }

    @Override
    public boolean isReady() {
        return holder.isReady();
    }

    public ItemListBuilder insertItem(int index, Item2 item2) {
        ensureMutable();
        ItemHolder.insertItem(holder, index, item2);
        return this;
    }

    public ItemListBuilder insertItem(int index, ProtoBuilder2 itemBuilder) {
        ensureMutable();
        ItemHolder.insertItem(holder, index, itemBuilder.build());
        return this;
    }
}
