package app.ui;

import java.util.Collections;
import java.util.List;

/** ItemList 的 Builder 类，用于构建 ItemList 实例 */
public final class ItemListBuilder2
    extends AbstractBuilder<ItemListImpl, ItemListBuilder2>
    implements ItemProvider3 {
    public ItemListBuilder2(BuilderHelper helper) {
        this();
    }
    public ItemListBuilder2() {
        super(ItemListImpl.createDefaultInstance());
    }

    /**
     * 设置索引位置的列表项
     * @param index 索引位置
     * @param value 新的列表项
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 setItem(
        int index, ListItem value) {
        ensureMutable();
        ItemListImpl
                    .setItem(msg, index, value);
        return this;
    }
    /**
     * 设置索引位置的列表项
     * @param index 索引位置
     * @param builderForValue 构建新列表项的 Builder
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 setItem(
        int index, RuleSetBuilder builderForValue) {
        ensureMutable();
        ItemListImpl
                    .setItem(msg, index, builderForValue.build());
        return this;
    }

    /**
     * 在指定位置添加列表项
     * @param index 索引位置
     * @param value 列表项
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 addItem(int index, ListItem value) {
        ensureMutable();
        ItemListImpl
                    .addItem(msg, index, value);
        return this;
    }
    /**
     * 在指定位置添加列表项
     * @param index 索引位置
     * @param builderForValue 构建列表项的 Builder
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 addItem(int index, RuleSetBuilder builderForValue) {
        ensureMutable();
        ItemListImpl
                    .addItem(msg, index, builderForValue.build());
        return this;
    }
    /**
     * 在列表末尾添加列表项
     * @param value 列表项
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 appendItem(ListItem value) {
        ensureMutable();
        ItemListImpl
                    .appendItem(msg, value);
        return this;
    }
    /**
     * 在列表末尾添加列表项
     * @param builderForValue 构建列表项的 Builder
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 appendItem(
        RuleSetBuilder builderForValue) {
        ensureMutable();
        ItemListImpl
                    .appendItem(msg, builderForValue.build());
        return this;
    }
    /**
     * 添加多个列表项
     * @param values 要添加的列表项集合
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 addAllItems(
        Iterable<? extends ListItem> values) {
        ensureMutable();
        ItemListImpl
                .addAllItems(msg, values);
        return this;
    }
    /**
     * 删除指定索引位置的列表项
     * @param index 要删除的列表项索引
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 removeItem(int index) {
        ensureMutable();
        ItemListImpl
                    .removeItem(msg, index);
        return this;
    }
    /**
     * 清空所有列表项
     * @return 当前 Builder 实例
     */
    public ItemListBuilder2 clear() {
        ensureMutable();
        ItemListImpl
                    .clearItems(msg);
        return this;
    }

    /**
     * 调用ItemListImpl.sortItems处理当前消息
     *
     * @return 返回当前的构建器实例，以便进行链式调用
     */
    public ItemListBuilder2 sortItems() {
        ensureMutable();
        ItemListImpl.sortItems(msg);
        return this;
    }

    /**
     * 设置版本值。
     *
     * @param value 要设置的版本值。
     * @return 返回ItemListBuilder2的实例，用于链式调用。
     */
    public ItemListBuilder2 setEdition(final Edition value) {
        ensureMutable();
        ItemListImpl
                    .setEdition(msg, value);
        return this;
    }

    /**
     * 清除当前消息中的版本信息。
     *
     * @return 当前构建器实例，支持链式调用。
     */
    public ItemListBuilder2 clearEdition() {
        ensureMutable();
        ItemListImpl
                    .clearEdition(msg);
        return this;
    }

    /**
     * 获取版本。
     *
     * @return 当前版本。
     */
    @Override
    public Edition
        getEdition() {
        return msg.getEdition();
    }

    /**
     * 设置另一个版本值。
     *
     * @param value 版本值。
     * @return 返回ItemListBuilder2对象，支持链式调用。
     */
    public ItemListBuilder2
            setEditionValue(final Edition value) {
        ensureMutable();
        ItemListImpl
                    .setEditionValue(msg, value);
        return this;
    }

    /**
     * 获取另一个版本值。
     *
     * @return 当前的版本值
     */
    @Override
    public Edition
        getEditionValue() {
        return msg.getEditionValue();
    }

    /** 返回一个不可修改的列表项列表 */
    @Override
    public List<ListItem>
            getItemsList() {
        return java.util.Collections
                .unmodifiableList(((ItemListImpl) msg).getItemsList());
    }

    /**
     * 获取列表中的项目数量。
     *
     * @return 返回整数值，表示列表中项目的总数。
     */
    @Override
    public int getItemCount() {
        return msg.getItemCount();
    }

    /**
     * 根据索引获取列表项。
     *
     * @param index 列表项的索引位置。
     * @return 对应索引的列表项。
     */
    @Override
    public ListItem getItem(int index) {
        return msg.getItem(index);
    }

    /**
     * 返回底层消息的 isValid 结果。
     */
    @Override
    public boolean isValid() {
        return msg.isValid();
    }

    /**
     * 返回底层消息的 isEmpty 结果。
     */
    @Override
    public boolean isEmpty() {
        return msg.isEmpty();
    }
}
