package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryDetailsActivity;

public final class DeferredInvoker3 implements BinaryFunction2 {

    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;


    public DeferredInvoker3(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                return (Object) HistoryDetailsActivity.buildDetails((HistoryDetailsActivity) target, (ValueProvider3) firstArg, (ValueProvider3) secondArg, (Composer) arg0, (Integer) arg1);
            case 1:
                return (Object) LayoutHelper2.createLayout((Config) target, (LinkSource) firstArg, (String) secondArg, (Composer) arg0, (Integer) arg1);
        }
        return (Object) SystemBarsKt.labelledEffect((String) target, (SingleArgFunction) firstArg, (MutableValueHolder) secondArg, (Composer) arg0, (Integer) arg1);
    }
}
