/*
 * Keeps an AdapterWrapper's cachedCount in step with its adapter and passes every change
 * notification on to the wrapper's factory, with the wrapper as the source. A full change re-reads
 * the adapter's item count. Inserts and removals adjust the count by the range size. After an
 * insert or removal, the factory is also told of a state-restoration policy change when the
 * adapter uses PREVENT_WHEN_EMPTY and the new count is on the matching side of empty.
 */
package app.ui;

public class AdapterObserverBridge extends AdapterDataObserverBase {
    /**
     * Shared with the wrapper itself: this observer writes wrapper.cachedCount and reads
     * wrapper.adapter and wrapper.factory on every callback.
     */
    public final AdapterWrapper wrapper;

    public AdapterObserverBridge(AdapterWrapper adapterWrapper) {
        this.wrapper = adapterWrapper;
    }

    @Override
    public void onChanged() {
        // A full change carries no range, so the count is read again from the adapter instead of
        // being adjusted.
        this.wrapper.cachedCount = this.wrapper.adapter.getItemCount();
        this.wrapper.factory.onChanged(this.wrapper);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.wrapper.factory.onItemRangeChanged(this.wrapper, positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Forwards a null payload, so the factory handles both onItemRangeChanged overloads
        // through one method.
        this.wrapper.factory.onItemRangeChanged(this.wrapper, positionStart, itemCount, null);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Adjusted before the factory call, so the factory already sees the new count; with 2
        // cached, inserting 3 gives 5.
        this.wrapper.cachedCount += itemCount;
        this.wrapper.factory.onItemRangeInserted(this.wrapper, positionStart, itemCount);
        // Fires on every insert that leaves a positive count, not only on the step from empty: 0
        // plus 3 and 5 plus 1 both notify.
        if (this.wrapper.cachedCount > 0 && this.wrapper.adapter.getStateRestorationPolicy() == Mode4.PREVENT_WHEN_EMPTY) {
            this.wrapper.factory.onStateRestorationPolicyChanged(this.wrapper);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        short key = (short) (StringKey.value() ^ 0xffffb02f);
        short offset = (short) (StringKey.value() ^ 0xffff912b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[length] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + length) + offset);
            length++;
        }
        Checks2.checkArgument(itemCount == 1, new String(codes, 0, length));
        // Only the from and to positions are forwarded; itemCount is not passed to the factory.
        this.wrapper.factory.onItemRangeMoved(this.wrapper, fromPosition, toPosition);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.wrapper.cachedCount -= itemCount;
        this.wrapper.factory.onItemRangeRemoved(this.wrapper, positionStart, itemCount);
        // With 2 cached, removing 2 gives 0, which is below 1, so a PREVENT_WHEN_EMPTY adapter
        // triggers a policy notification.
        if (this.wrapper.cachedCount < 1 && this.wrapper.adapter.getStateRestorationPolicy() == Mode4.PREVENT_WHEN_EMPTY) {
            this.wrapper.factory.onStateRestorationPolicyChanged(this.wrapper);
        }
    }

    @Override
    public void onStateRestorationPolicyChanged() {
        this.wrapper.factory.onStateRestorationPolicyChanged(this.wrapper);
    }
}
