/*
 * Dispatches clicks to static settings handlers with the shared ValueProducer rather than a
 * fragment: kind 0 goes to IdCardSettingsUiFragment.onSettingsClick and any other kind to
 * FaceSettingsUiFragment.onOptionClicked in the face step-up package.
 */
package com.weltatro.bus.fragments.idcard;

import android.view.View;

import com.weltatro.bus.fragments.stepup.face.FaceSettingsUiFragment;

import app.ui.Constants;
import app.ui.ValueProducer;

public final class IdCardSettingsClickListener implements View.OnClickListener{

    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever handler runs.
     */
    public final ValueProducer producer;

    public IdCardSettingsClickListener(ValueProducer valueProducer, int p) {
        this.kind = p;
        this.producer = valueProducer;
        
    }

    // Dispatches on the operation code reduced by the runtime key.
    private final Object call(int n, Object ... objectArray) {
        // Both branches sit under remainder 1524; other codes return null without calling either
        // handler.
        switch (n % (0x866613CD ^ Constants.key())) {
            case 1524: {
                View v = (View)objectArray[0];
                switch (this.kind) {
                    case 0: {
                        IdCardSettingsUiFragment.onSettingsClick(this.producer, v);
                        return null;
                    }
                }
                FaceSettingsUiFragment.onOptionClicked(this.producer, v);
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        this.call(426676, view);
    }

    public Object invoke(int n, Object ... objectArray) {
        return this.call(n, objectArray);
    }
}
