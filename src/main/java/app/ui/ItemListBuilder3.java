/*
 * Wraps an ItemListHelper target in a chainable builder. Each mutator first calls ensureWritable,
 * then hands the target to a static ItemListHelper operation and returns this, while the getters
 * read straight from the target. The target comes from ItemListHelper.createDefault in the
 * no-argument constructor. The methods that take a nested builder call build on it first and pass
 * the built value to one of the same helpers the plain overloads use.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder3 extends ExtendableBuilder<ItemListHelper, ItemListBuilder3> implements SessionListener
{
    /**
     * The token is not used; construction goes straight to the no-argument constructor.
     */
    public ItemListBuilder3(BuilderToken token)
    {
        this();
    }

    @Override
    public boolean isClosed()
    {
        return target.isClosed();
    }

    @Override
    public int getLimit()
    {
        return target.getLimit();
    }

    /**
     * Like every mutator here, calls ensureWritable before touching the target and returns this so
     * calls can be chained.
     */
    public ItemListBuilder3 sortItems()
    {
        ensureWritable();
        ItemListHelper.sort(target);
        return this;
    }

    public ItemListBuilder3 reverseItems()
    {
        ensureWritable();
        ItemListHelper.reverse(target);
        return this;
    }


    public ItemListBuilder3 setKey(ByteStringValue value)
    {
        ensureWritable();
        ItemListHelper.setKey(target, value);
        return this;
    }

    @Override
    public boolean isEnabled()
    {
        return target.isEnabled();
    }

    @Override
    public Item2 getItem(int index)
    {
        return target.getItem(index);
    }

    /**
     * Still works despite being deprecated: it writes the flag through ItemListHelper.setFlag
     * after the usual ensureWritable call.
     */
    @Deprecated
    public ItemListBuilder3 setFlag(boolean flag)
    {
        ensureWritable();
        ItemListHelper.setFlag(this.target, flag);
        return this;
    }

    @Deprecated
    public ItemListBuilder3 clearItems()
    {
        ensureWritable();
        ItemListHelper.clearAll(target);
        return this;
    }

    /**
     * Uses ItemListHelper.removeAll, a different helper from the clearAll that the deprecated
     * clearItems calls.
     */
    public ItemListBuilder3 removeAll()
    {
        ensureWritable();
        ItemListHelper.removeAll(target);
        return this;
    }

    public ItemListBuilder3 trimItems()
    {
        ensureWritable();
        ItemListHelper.trim(target);
        return this;
    }


    @Override
    public boolean isActive()
    {
        return target.isActive();
    }

    public ItemListBuilder3 setRange(ByteStringValue start)
    {
        ensureWritable();
        ItemListHelper.setRange(target, start);
        return this;
    }


    public ItemListBuilder3 insertItem(int index, Item2 action)
    {
        ensureWritable();
        ItemListHelper.insertItem(target, index, action);
        return this;
    }

    @Override
    @Deprecated
    public boolean isReady()
    {
        return target.isReady();
    }

    public ItemListBuilder3 setEnabledFlag(boolean enabled)
    {
        ensureWritable();
        ItemListHelper.setEnabled(target, enabled);
        return this;
    }

    @Override
    public List<Item2> getItems()
    {
        // The list is wrapped read-only, so callers cannot add to it or remove from it and must
        // change items through this builder's methods.
        return Collections.unmodifiableList(target.getItems());
    }

    public ItemListBuilder3 setVisibleFlag(boolean visible)
    {
        ensureWritable();
        ItemListHelper.setVisible(target, visible);
        return this;
    }

    @Override
    public ByteStringValue getBounds()
    {
        return target.getBounds();
    }


    @Override
    public boolean isValid()
    {
        return target.isValid();
    }

    public ItemListBuilder3 addAllItems(Iterable<? extends Item2> next)
    {
        ensureWritable();
        ItemListHelper.addAll(target, next);
        return this;
    }

    public ItemListBuilder3 removeItemAt(int i)
    {
        ensureWritable();
        ItemListHelper.removeAt(target, i);
        return this;
    }


    public ItemListBuilder3 removeItem(Item2 element)
    {
        ensureWritable();
        ItemListHelper.removeItem(target, element);
        return this;
    }


    @Override
    @Deprecated
    public boolean isLegacy()
    {
        return target.isLegacy();
    }

    @Override
    public boolean isRunning()
    {
        return target.isRunning();
    }


    /**
     * Takes ItemListHelper.createDefault as the target that every other method reads or changes.
     */
    public ItemListBuilder3()
    {
        super(ItemListHelper.createDefault());
    }

    public ItemListBuilder3 setItem(int index, Item2 element)
    {
        ensureWritable();
        ItemListHelper.setItem(target, index, element);
        return this;
    }


    /**
     * Builds key and inserts the built value at the given index through the same insertItem helper
     * that insertItem(int, Item2) uses.
     */
    public ItemListBuilder3 putLookup(int integer, ProtoBuilder2 key)
    {
        ensureWritable();
        ItemListHelper.insertItem(target, integer, key.build());
        return this;
    }

    /**
     * Builds range and passes the result to setRange, the same helper that
     * setRange(ByteStringValue) calls.
     */
    public ItemListBuilder3 addRange(OptionsBuilder4 range)
    {
        ensureWritable();
        ItemListHelper.setRange(target, range.build());
        return this;
    }

    /**
     * Builds value and hands the built element to ItemListHelper.removeItem.
     */
    public ItemListBuilder3 addItem(ProtoBuilder2 value)
    {
        ensureWritable();
        ItemListHelper.removeItem(target, value.build());
        return this;
    }


    /**
     * Builds key and passes the result to setItem at the given index, the same call that
     * setItem(int, Item2) makes.
     */
    public ItemListBuilder3 insertLookup(int integer, ProtoBuilder2 key)
    {
        ensureWritable();
        ItemListHelper.setItem(target, integer, key.build());
        return this;
    }
}
