/*
 * Runs one of two preview actions on an MrtdOcrActivity, chosen by kind: 0 starts the preview
 * through the activity, any other value stops it through OcrPreviewHelper.
 */
package app.ui;

import com.weltatro.bus.activities.emrtd.MrtdOcrActivity;

public final class MrtdOcrRunnable implements Runnable {
    public final int kind;
    public final MrtdOcrActivity activity;

    public MrtdOcrRunnable(MrtdOcrActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0x866613cd ^ SlotStore.currentSeed())) {
            case 2003: {
                switch (this.kind) {
                    default:
                        OcrPreviewHelper.stopPreview(this.activity);
                        break;
                    case 0:
                        MrtdOcrActivity.startPreview(this.activity);
                        break;
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public final void run()  {
        // The fixed id acts only if its remainder under the current seed is 2003; any other
        // remainder makes dispatch return null and nothing runs.
        this.dispatch(473656);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
