/*
 * Typed accessors over a PropertyDelegate store for an integer count and a DynamicRange. Both are
 * read through NamedValue keys built once when the interface is initialized.
 */
package app.ui;

public interface MediaConfig extends PropertyDelegate {
    NamedValue<Integer> countKey = NamedValue.<Integer>of(KeyTable.unwrap("", (short) (SeededRandom.nextValue() ^ 0xffffdd42)), int.class);
    NamedValue<DynamicRange> rangeKey = NamedValue.<DynamicRange>of(CryptoUtil.decodeText("", (short) (RandomSource2.nextValue() ^ 0x1aca)), DynamicRange.class);

    /**
     * Checks only the range key, so this can return true while no count is stored.
     */
    default boolean hasConfig() {
        return hasValue(rangeKey);
    }

    default int readCount() {
        return ((Integer) getValue(countKey)).intValue();
    }

    default DynamicRange readRange() {
        // Falls back to DynamicRange.KEY when no range is stored.
        DynamicRange dynamicRange = (DynamicRange) getValueOrDefault(rangeKey, DynamicRange.KEY);
        Checks2.checkNotNull(dynamicRange);
        return dynamicRange;
    }

    @Override
    PropertyMerger getMerger();
}
