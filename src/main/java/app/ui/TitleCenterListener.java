/*
 * Pre-draw listener that vertically aligns a preference view with the title view found through
 * DividerCheck by translating the preference view by the gap between their on-screen centres.
 * onPreDraw and dispatch both route through handleEvent, which branches on the id modulo a value
 * from SlotStore.current().
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.weltatro.bus.activities.preferences.BankIDPreference;

public class TitleCenterListener implements ViewTreeObserver.OnPreDrawListener {
    public final BankIDPreference preference;
    public final View view;

    public final DividerCheck check;

    public TitleCenterListener(final BankIDPreference preference, final View view, final DividerCheck check) {
        this.preference = preference;
        this.view = view;
        this.check = check;
    }

    private Object handleEvent(final int id, final Object... args) {
        return switch (id % (0x866613cd ^ SlotStore.current())) {
            case 1657 -> {
                // Shifts the preference view so its vertical centre lines up with the title's.
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                final View v = this.check.findView(ResourceIds.resourceIdPreference);
                final View title = this.check.findView(android.R.id.title);
                if (v != null && title != null) {
                    final int[] prefLoc = new int[2];
                    v.getLocationOnScreen(prefLoc);
                    final int prefCenter = prefLoc[1] + v.getHeight() / 2;
                    final int[] titLoc = new int[2];
                    title.getLocationOnScreen(titLoc);
                    final int titCenter = titLoc[1] + title.getHeight() / 2;
                    // Example: title top 100 and height 40 give centre 120; preference top 90 and
                    // height 20 give centre 100; diff 20 moves the preference down 20 pixels.
                    final int diff = titCenter - prefCenter;
                    if (diff != 0) {
                        v.setTranslationY((float) diff);
                        this.check.setIsRecyclable(false);
                    }
                }
                // Returning true lets the current draw proceed.
                yield true;
            }
            default -> null;
        };
    }

    @Override
    public boolean onPreDraw() {
        return (Boolean) handleEvent(114588);
    }

    public Object dispatch(final int id, final Object... args) {
        return handleEvent(id, args);
    }
}
