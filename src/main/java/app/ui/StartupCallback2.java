package app.ui;

import com.weltatro.bus.activities.StartupActivity;
import com.weltatro.cava.BisaIdentityObserver;
import com.weltatro.cava.steps.Step;

public final class StartupCallback2 implements BinaryFunction2 {
    public final StartupActivity activity;
    public final int id;

    public StartupCallback2(StartupActivity startupActivity, int i) {
        this.id = i;
        this.activity = startupActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return (Object) this.extractValuesAndRetry(486165, first, second);
    }

    // Calls the StartupActivity handler selected by id.
    private Object extractValuesAndRetry(int $legal, Object... __variant_args) {
        switch ($legal % (0x866613cd ^ SlotStore.next())) {
            case 1226: {
                Object first = (Object) __variant_args[0];
                Object second = (Object) __variant_args[1];
                Object result;
                switch (this.id) {
                    case 0: {
                        BisaIdentityObserver observer = (BisaIdentityObserver) first;
                        IdentityState state = (IdentityState) second;
                        result = StartupActivity.createIdentityPresenter(this.activity, observer, state);
                        break;
                    }
                    case 1: {
                        Step step = (Step) first;
                        Throwable error = (Throwable) second;
                        result = StartupActivity.createFailureStep(this.activity, step, error);
                        break;
                    }
                    case 2: {
                        DialogEvent event = (DialogEvent) first;
                        int value = (Integer) second;
                        result = StartupActivity.createDialogPresenter(this.activity, event, value);
                        break;
                    }
                    case 3: {
                        boolean enabled = (Boolean) first;
                        int value = (Integer) second;
                        result = StartupActivity.createToggleStep(this.activity, enabled, value);
                        break;
                    }
                    default: {
                        BisaIdentityObserver observer = (BisaIdentityObserver) first;
                        IdentityState state = (IdentityState) second;
                        result = StartupActivity.createCallbackPresenter(this.activity, observer, state);
                        break;
                    }
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int $legal, Object... __$variant_args) {
        return this.extractValuesAndRetry($legal, __$variant_args);
    }
}
