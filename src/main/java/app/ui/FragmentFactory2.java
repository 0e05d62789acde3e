/*
 * Adapts a view-factory callback to a two-argument function. invoke passes its context and view to
 * a private dispatcher, which calls WrongClientVersionUiFragment.create when kind is 0 and
 * ViewExtensionsKt.create for any other kind, with the stored float passed first.
 */
package app.ui;

import android.view.View;

import com.weltatro.bus.fragments.WrongClientVersionUiFragment;

public final class FragmentFactory2 implements Function2<ViewFactoryContext, View, Unit2> { public final int kind; public final float asFloat;
    @Override
    public final Unit2 invoke(ViewFactoryContext x0, View x1) { return (Unit2) this.dispatch(167301, x0, x1); }

            /**
             * A call is made only when the salted modulus leaves a residue of 1226; any other
             * residue returns null.
             */
            private Object dispatch(int _op, Object... _p) { switch(_op % (0x866613cd ^ SlotStore.getSalt())) {
    case 1226: {
        ViewFactoryContext p1 = (ViewFactoryContext)_p[0];
        View p2 = (View)_p[1];
        final Unit2 _res;
        switch(this.kind) {
            case 0:
                _res = WrongClientVersionUiFragment.create(this.asFloat, p1, p2);
                break;
            default:
                _res = ViewExtensionsKt.create(this.asFloat, p1, p2);
                break;
        };
        return _res;
    }
} return null; }
            @Override
            public Object call(int _op, Object... _p) { return dispatch(_op, _p); }

public FragmentFactory2(float asFloat, int kind) { this.kind = kind;this.asFloat = asFloat;
super(); } }
