/*
 * Wraps an AboutActivity as a ValueProducer that returns one of two texts from it, chosen by the
 * index fixed at construction.
 */
package app.ui;

import com.weltatro.bus.activities.preferences.AboutActivity;

public final class AboutActivityAction
implements ValueProducer {
    public final int index;
    public final AboutActivity activity;

    public AboutActivityAction(AboutActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.dispatch(160656, new Object[0]);
    }

    @Override
    public Object callDispatch(int id, Object ... args) {
        return this.dispatch(id, args);
    }

    private Object dispatch(int id, Object ... args) {
        // Routes on the remainder of id divided by a value mixed from SlotStore at run time; only
        // remainder 1224 yields text, and any other remainder returns null.
        switch (id % (0x866613cd ^ SlotStore.value())) {
            case 1224: {
                // Index 0 returns the version text; every other index falls through to the about
                // text.
                switch (this.index) {
                    case 0: {
                        Object object = AboutActivity.getVersionText((AboutActivity)this.activity);
                        return object;
                    }
                }
                Object object = AboutActivity.getAboutText((AboutActivity)this.activity);
                return object;
            }
        }
        return null;
    }
}
