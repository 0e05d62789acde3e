/*
 * Bundles an int value with a selector fixed at construction, so one Consumer2 class can forward
 * to three RequestBuilder3 binding calls, each receiving value as its first argument.
 */
package app.ui;

public final class DispatchingConsumer implements Consumer2 {
    public final int selector;
    public final int value;

    public DispatchingConsumer(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // Selector 1 needs a RangeIterator, while 0 and every other selector need a
        // VideoConfigBuilder; otherwise the cast throws ClassCastException.
        switch (this.selector) {
            case 0:
                RequestBuilder3.bindVideoConfig(this.value, (VideoConfigBuilder) obj);
                break;
            case 1:
                RequestBuilder3.bindRange(this.value, (RangeIterator) obj);
                break;
            default:
                RequestBuilder3.bindVideoConfigDefault(this.value, (VideoConfigBuilder) obj);
                break;
        }
    }
}
