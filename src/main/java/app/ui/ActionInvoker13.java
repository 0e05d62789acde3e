/*
 * Holds eight values captured at construction and, when invoked with three arguments, passes them
 * together with a WeightScope, a Composer and an int to ListContentKt.drawListItem, returning its
 * result.
 */
package app.ui;

import java.util.List;

public final class ActionInvoker13 implements Function3 {
    public final Config first;
    public final AppConfig second;
    public final List items;
    public final SingleArgFunction function;
    public final String title;
    public final ValueProducer provider;
    public final String subtitle;
    public final List extras;

    public ActionInvoker13(Config config, AppConfig appConfig, List list, SingleArgFunction singleArgFunction, String str, ValueProducer valueProducer, String str2, List list2) {
        this.first = config;
        this.second = appConfig;
        this.items = list;
        this.function = singleArgFunction;
        this.title = str;
        this.provider = valueProducer;
        this.subtitle = str2;
        this.extras = list2;
    }

    private Object dispatchImpl(int i, Object... args) {
        // The case is picked from i modulo a divisor mixed from a constant and
        // SlotStore.nextValue(); only remainder 1227 draws, and any other remainder yields null.
        switch (i % (0x866613cd ^ SlotStore.nextValue())) {
            case 1227:
                // args must hold a WeightScope, a Composer and an Integer in that order; a null
                // third argument fails on intValue.
                return ListContentKt.drawListItem(this.first, this.second, this.items, this.function, this.title, this.provider, this.subtitle, this.extras, (WeightScope) args[0], (Composer) args[1], ((Integer) args[2]).intValue());
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return (Object) dispatchImpl(512738, obj, obj2, obj3);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchImpl(i, objArr);
    }
}
