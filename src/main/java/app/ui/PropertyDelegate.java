/*
 * Lets an implementing type act as a PropertyMerger by supplying only delegate(). Every default
 * method passes its arguments unchanged to that store and returns its answer, and any of them can
 * be overridden to intercept one operation.
 */
package app.ui;

import java.util.Set;

public interface PropertyDelegate extends PropertyMerger {
    @Override // app.ui.PropertyMerger
    default <ValueT> ValueT get(NamedValue<ValueT> key, MetadataValue metadata) {
        // delegate() is called anew on each operation, so if it returns different stores over
        // time, each call goes to whichever store it returns at that moment.
        return delegate().get(key, metadata);
    }

    @Override // app.ui.PropertyMerger
    default MetadataValue getMetadata(NamedValue<?> key) {
        return delegate().getMetadata(key);
    }

    @Override // app.ui.PropertyMerger
    default boolean containsKey(NamedValue<?> key) {
        return delegate().containsKey(key);
    }

    @Override // app.ui.PropertyMerger
    default Set<NamedValue<?>> keys() {
        return delegate().keys();
    }

    @Override // app.ui.PropertyMerger
    default <ValueT> ValueT getValue(NamedValue<ValueT> key) {
        return delegate().getValue(key);
    }

    @Override // app.ui.PropertyMerger
    default void register(String name, ItemFilter2 filter) {
        delegate().register(name, filter);
    }

    @Override // app.ui.PropertyMerger
    default Set<MetadataValue> getEntries(NamedValue<?> key) {
        return delegate().getEntries(key);
    }

    @Override // app.ui.PropertyMerger
    default <ValueT> ValueT getOrDefault(NamedValue<ValueT> key, ValueT defaultValue) {
        return delegate().getOrDefault(key, defaultValue);
    }

    // the store every call above is forwarded to
    PropertyMerger delegate();
}
