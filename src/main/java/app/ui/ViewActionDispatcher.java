/*
 * Defers one of three calls behind ValueProducer, chosen by kind and fed the stored target,
 * argument and flag. The three-argument constructor fixes kind to 2, the ActionTarget path. invoke
 * and dispatch both go through dispatchCase, which acts only when the method code modulo a
 * DispatchSeed-derived value is 1224 and returns null otherwise.
 */
package app.ui;

import android.view.View;

public final class ViewActionDispatcher implements ValueProducer {

    public final int kind;
    public final Object target;
    public final Object argument;

    public final boolean flag;

    public ViewActionDispatcher(ActionTarget target, boolean flag, FlagSet4 argument){
        kind = 2;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    public ViewActionDispatcher(int kind, Object target, boolean flag, Object argument){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    private Object dispatchCase(int method, Object... args) {
        switch (method % (0x866613cd ^ DispatchSeed.value())) {
            case 1224: {
                switch (kind) {
                    case 0:
                        // Target and argument are stored as Object and cast per kind, so they must
                        // match the kind given or a ClassCastException follows.
                        return InvokeTarget.call((TouchHandler2) this.target, (Tagged) this.argument, this.flag);

                    case 1:
                        return AppThemeKt.applyStatusBar((View) this.target, (RecordSource) this.argument, this.flag);

                    default: {
                        ActionTarget actionTarget = (ActionTarget) this.target;
                        FlagSet4 flagSet = (FlagSet4) this.argument;
                        return ActionTarget.apply(actionTarget, this.flag, flagSet);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Object invoke() {
        return dispatchCase(532664);
    }

    @Override
    public Object dispatch(int method_code, Object... args){
        return dispatchCase(method_code, args);
    }
}
