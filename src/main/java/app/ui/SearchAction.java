package app.ui;

public final class SearchAction implements BinaryFunction2 {
    public final boolean active;
    public final String subtitle;
    public final boolean enabled;
    public final String title;
    public final ValueProducer onClick;
    public final boolean visible;
    public final boolean selected;
    public final String text;
    public final String hint;
    public final SingleArgFunction transform;
    public final ValueProducer onLongClick;
    public final String tag;
    public final TextMetrics metrics;
    public final _u1abfu867u1ace content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SearchAction(boolean z, String str, boolean z2, String str2, ValueProducer valueProducer, boolean z3, boolean z4, String str3, String str4, SingleArgFunction singleArgFunction, ValueProducer valueProducer2, String str5, TextMetrics textMetrics, _u1abfu867u1ace function3, int i2, int i3, int i4) {
        this.active = z;
        this.subtitle = str;
        this.enabled = z2;
        this.title = str2;
        this.onClick = valueProducer;
        this.visible = z3;
        this.selected = z4;
        this.text = str3;
        this.hint = str4;
        this.transform = singleArgFunction;
        this.onLongClick = valueProducer2;
        this.tag = str5;
        this.metrics = textMetrics;
        this.content = function3;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    // Routes a call key to its handler; the key is reduced modulo a runtime value
    private Object dispatchCall(int i, Object... args) {
        switch (i % (0x866613cd ^ SlotStore.dispatchKey())) {
            case 1226:
                return SystemBarsKt.systemBars(this.active, this.subtitle, this.enabled, this.title, this.onClick, this.visible, this.selected, this.text, this.hint, this.transform, this.onLongClick, this.tag, this.metrics, this.content, this.changed, this.changed1, this.defaults, (u865u870u1acf) args[0], ((Integer) args[1]).intValue());
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        return dispatchCall(193873, composer, obj);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return dispatchCall(i, args);
    }
}
