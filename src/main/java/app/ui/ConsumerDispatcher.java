package app.ui;

import android.content.res.Configuration;

/**
 * Forwards an accepted value to one of FragmentHost's callbacks, chosen by index.
 */
public final class ConsumerDispatcher implements Consumer2 {
    public final int index;
    public final FragmentHost host;

    public ConsumerDispatcher(FragmentHost host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.index) {
            case 0: FragmentHost.onConfigurationChanged(this.host, (Configuration) arg); break;
            case 1: FragmentHost.setIndex(this.host, (Integer) arg); break;
            case 2: FragmentHost.onConfigHolder(this.host, (ConfigHolder2) arg); break;
            default: FragmentHost.onDataHolder(this.host, (DataHolder) arg); break;
        }
    }
}
