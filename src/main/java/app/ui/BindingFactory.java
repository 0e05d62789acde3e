/*
 * Adapts one of several ComposePreviews functions to a three-argument function. invoke passes its
 * context, composer and integer to a private dispatcher, which uses the kind field to pick the
 * preview and passes the toggle flag ahead of the call's arguments, so the kind and toggle fixed
 * at construction decide every call.
 */
package app.ui;

public final class BindingFactory implements Function3<ItemContext, Composer, Integer, Unit2> { public final int kind; public final boolean toggle;
    @Override
    public final Unit2 invoke(ItemContext context, Composer composer, Integer p2) { return (Unit2) this.dispatch(433022, context, composer, p2); }

            /**
             * The opcode is reduced modulo a value mixed from the SlotStore salt, and only a
             * residue of 1227 runs a preview, so any other result makes invoke return null.
             */
            private Object dispatch(int _op, Object... _p) { switch(_op % (0x866613cd ^ SlotStore.getSalt())) {
    case 1227: {
        ItemContext view = (ItemContext)_p[0];
        Composer save = (Composer)_p[1];
        int nativeFormat = (Integer)_p[2];
        final Unit2 _res;
        // Kinds 0 through 5 each name one preview, and any other kind, including a negative one,
        // falls through to previewDialog.
        switch(this.kind) {
            case 0:
                _res = ComposePreviews.previewTitle(this.toggle, view, save, nativeFormat);
                break;
            case 1:
                _res = ComposePreviews.previewNavigation(this.toggle, view, save, nativeFormat);
                break;
            case 2:
                _res = ComposePreviews.previewList(this.toggle, view, save, nativeFormat);
                break;
            case 3:
                _res = ComposePreviews.previewSheet(this.toggle, view, save, nativeFormat);
                break;
            case 4:
                _res = ComposePreviews.previewTabs(this.toggle, view, save, nativeFormat);
                break;
            case 5:
                _res = ComposePreviews.previewToolbar(this.toggle, view, save, nativeFormat);
                break;
            default:
                _res = ComposePreviews.previewDialog(this.toggle, view, save, nativeFormat);
                break;
        };
        return _res;
    }
} return null; }
            @Override
            public Object call(int _op, Object... _p) { return dispatch(_op, _p); }

public BindingFactory(boolean toggle, int kind) { this.kind = kind;this.toggle = toggle;
super(); } }
