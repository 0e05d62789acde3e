/*
 * Adapts a StartupActivity to a two-argument Kotlin function, with the id fixed at construction
 * choosing which activity handler gets both arguments, cast to that handler's types. invoke passes
 * a fixed key into a selector that dispatch also reaches. When the key misses the expected slot,
 * the selector returns null instead of calling any handler.
 */
package app.ui;

import com.weltatro.bus.activities.StartupActivity;
import com.weltatro.cava.BisaIdentityObserver;
import com.weltatro.cava.steps.Step;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartupCallback2 implements Function2<Object, Object, Object> {
    public final StartupActivity activity;
    public final int id;

    public StartupCallback2(StartupActivity startupActivity, int i) {
        this.id = i;
        this.activity = startupActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The result is Unit for ids 0 to 3 and the presenter object for any other id.
        return (Object) this.extractValuesAndRetry(486165, first, second);
    }

    // Calls the StartupActivity handler selected by id.
    private Object extractValuesAndRetry(int $legal, Object... __variant_args) {
        // The divisor is recomputed from SlotStore.next() on each call, and only remainder 1226
        // runs a handler.
        switch ($legal % (0x866613cd ^ SlotStore.next())) {
            case 1226: {
                Object first = (Object) __variant_args[0];
                Object second = (Object) __variant_args[1];
                Object result;
                switch (this.id) {
                    case 0: {
                        BisaIdentityObserver observer = (BisaIdentityObserver) first;
                        // These casts throw ClassCastException if the caller passes other types,
                        // so each id and its argument types must stay in step.
                        NativeHandle identities = (NativeHandle) second;
                        StartupActivity.observeIdentityOnce(this.activity, observer, identities); result = Unit.INSTANCE;
                        break;
                    }
                    case 1: {
                        Step step = (Step) first;
                        Throwable error = (Throwable) second;
                        StartupActivity.createFailureStep(this.activity, step, error); result = Unit.INSTANCE;
                        break;
                    }
                    case 2: {
                        Composer composer = (Composer) first;
                        // Unboxing a null Integer here throws NullPointerException.
                        int value = (Integer) second;
                        StartupActivity.createPayloadStep(this.activity, composer, value); result = Unit.INSTANCE;
                        break;
                    }
                    case 3: {
                        boolean enabled = (Boolean) first;
                        int value = (Integer) second;
                        StartupActivity.createToggleStep(this.activity, enabled, value); result = Unit.INSTANCE;
                        break;
                    }
                    // Every id outside 0 to 3, including negatives, lands here and returns the
                    // handler's own result.
                    default: {
                        BisaIdentityObserver observer = (BisaIdentityObserver) first;
                        NativeHandle identities = (NativeHandle) second;
                        result = StartupActivity.createFlagPresenter(this.activity, observer, identities);
                        break;
                    }
                }
                return result;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int $legal, Object... __$variant_args) {
        return this.extractValuesAndRetry($legal, __$variant_args);
    }
}
