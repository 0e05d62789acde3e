/*
 * Result callback bound to a StepUpNavigatingActivity that passes an ActivityResult to one of two
 * activity handlers. onResult and invoke both go through dispatch, which selects first on its code
 * and then on callbackKind.
 */
package app.ui;

import androidx.activity.result.ActivityResult;

import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity;

public final class StepUpResultCallback implements Callback11 {
    /**
     * 0 routes results to handleResult; any other value routes them to handleAltResult.
     */
    public final int callbackKind;
    public final StepUpNavigatingActivity activity;

    public StepUpResultCallback(StepUpNavigatingActivity stepUpNavigatingActivity, int i) {
        this.callbackKind = i;
        this.activity = stepUpNavigatingActivity;
    }

    private Object dispatch(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.nextValue())) {
            case 5959:
                // The first argument is cast to ActivityResult, so any other type throws
                // ClassCastException.
                Object obj = objArr[0];
                switch (this.callbackKind) {
                    case 0:
                        StepUpNavigatingActivity.handleResult(this.activity, (ActivityResult) obj);
                        break;
                    default:
                        StepUpNavigatingActivity.handleAltResult(this.activity, (ActivityResult) obj);
                        break;
                }
                return null;
            default:
                return null;
        }
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    @Override // app.ui.Callback11
    public final void onResult(Object obj) {
        dispatch(238464, obj);
    }
}
