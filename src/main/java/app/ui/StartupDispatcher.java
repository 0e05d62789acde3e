/*
 * Function3 that captures a StartupActivity, six value providers and two mutable holders. On
 * invoke it forwards all of them, together with its three arguments, to
 * StartupActivity.createFlowStep and returns that result. invoke always passes code 1227 to a
 * switch whose case is picked from a remainder against a SlotStore-derived value. Only case 1227
 * casts the arguments and calls the activity, and any other case returns null.
 */
package app.ui;

import com.weltatro.bus.activities.StartupActivity;

public final class StartupDispatcher implements Function3 {
    public final StartupActivity activity;
    public final ValueProvider3 executor;
    public final ValueProvider3 reporter;
    public final ValueProvider3 scheduler;
    public final ValueProvider3 session;
    public final ValueProvider3 state;
    public final ValueProvider3 thread;
    public final MutableValueHolder callback;
    public final MutableValueHolder listener;

    public StartupDispatcher(StartupActivity startupActivity, ValueProvider3 valueProvider3, ValueProvider3 valueProvider32, ValueProvider3 valueProvider33, ValueProvider3 valueProvider34, ValueProvider3 valueProvider35, ValueProvider3 valueProvider36, MutableValueHolder mutableValueHolder, MutableValueHolder mutableValueHolder2) {
        this.activity = startupActivity;
        // Fields are assigned in constructor-argument order, not declaration order: the second
        // argument becomes state, the fifth scheduler and the sixth reporter, which is the same
        // order createFlowStep receives them in.
        this.executor = valueProvider3;
        this.state = valueProvider32;
        this.thread = valueProvider33;
        this.session = valueProvider34;
        this.scheduler = valueProvider35;
        this.reporter = valueProvider36;
        this.callback = mutableValueHolder;
        this.listener = mutableValueHolder2;
    }

    @Override // app.ui.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return dispatchCase(1227, obj, obj2, obj3);
    }

    private Object dispatchCase(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.value())) {
            case 1227:
                Object obj = objArr[0];
                Object obj2 = objArr[1];
                Object obj3 = objArr[2];
                // Wrong argument types throw ClassCastException here, and a null third argument
                // makes the intValue unboxing throw.
                Binding binding = (Binding) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return StartupActivity.createFlowStep(this.activity, this.executor, this.state, this.thread, this.session, this.scheduler, this.reporter, this.callback, this.listener, binding, composer, intValue);
            default:
                return null;
        }
    }

    @Override // app.ui.Function3
    public Object dispatch(int i, Object... objArr) {
        // Exposes the same switch so callers can pass their own code and argument array.
        return dispatchCase(i, objArr);
    }
}
