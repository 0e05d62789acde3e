package app.ui;

import com.weltatro.bus.activities.StartupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The start page's third callback of a request card (its dismissal): StartupActivity.createSubPresenter posts the
 * request's timed event. This name's span form (ProgressDialogState.kt) is out of the build.
 */
public final class ProgressDialogState implements Function1<RequestOptions, Unit> {
    public final int kind;

    public ProgressDialogState(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(RequestOptions request) {
        StartupActivity.Companion.createSubPresenter(request);
        return Unit.INSTANCE;
    }
}
