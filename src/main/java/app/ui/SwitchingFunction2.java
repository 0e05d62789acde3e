/*
 * Exposes, as a BinaryFunction2, one of four two-argument functions chosen by variant. Each one
 * receives the stored label plus both call arguments, routed through a selector dispatch that
 * dispatchEntry also reaches.
 */
package app.ui;

import android.view.View;

public final class SwitchingFunction2 implements BinaryFunction2 {
    public final int variant;
    public final String label;

    public SwitchingFunction2(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object value) {
        return dispatch(67656, obj, value);
    }

    @Override
    public Object dispatchEntry(int selector, Object... args) {
        return dispatch(selector, args);
    }

    // Only the selector that maps to 1226 does any work; every other selector yields null.
    private Object dispatch(int n, Object... args) {
        switch (n%(0x866613cd^SlotStore.value())) {
            case 1226: {
                Object object = (Object)args[0];
                Object object2 = (Object)args[1];
                // Variants 0 to 2 expect a UiComposer and an Integer; every other variant expects
                // a BindingScope and a View, and a type mismatch throws ClassCastException.
                switch (variant) {
                    case 0: {
                        return SystemBarsKt.bind(label, (UiComposer)object, (Integer)object2);
                    }
                    case 1: {
                        return ElementFactoryKt.buildLabel(label, (UiComposer)object, (Integer)object2);
                    }
                    case 2: {
                        return CallDispatcher2.makeNode(label, (UiComposer)object, (Integer)object2);
                    }
                }
                return ViewExtensionsKt.bindView(label, (BindingScope)object, (View)object2);
            }
        }
        return null;
    }
}
