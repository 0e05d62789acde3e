/*
 * Consumer whose fixed selector decides where each value goes: 0 sends it to ItemInfo2.handle as a
 * Uri, and any other selector sends it to Dispatcher20.dispatch as a VideoConfigBuilder.
 */
package app.ui;

import android.net.Uri;

public final class DispatchingConsumer2 implements Consumer2 {
    public final int selector;

    public DispatchingConsumer2(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object value) {
        switch (this.selector) {
            case 0: {
                ItemInfo2.handle((Uri) value);
                return;
            }
            default: {
                Dispatcher20.dispatch((VideoConfigBuilder) value);
                return;
            }
        }
    }
}
