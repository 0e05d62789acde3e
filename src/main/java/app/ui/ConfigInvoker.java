/*
 * Captures a flag and a name and, when invoked with an ActionContext, a Composer and an Integer,
 * forwards them to TransactionRenderer.buildSection.
 */
package app.ui;

public final class ConfigInvoker implements Function3 {
    public final boolean flag;
    public final String name;

    public ConfigInvoker(String str, boolean z) {
        this.flag = z;
        this.name = str;
    }

    private Object dispatchImpl(int i, Object... args) {
        switch (i % (0x866613cd ^ SlotStore.nextValue())) {
            case 1227:
                return TransactionRenderer.buildSection(this.flag, this.name, (ActionContext) args[0], (Composer) args[1], ((Integer) args[2]).intValue());
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The fixed selector reaches buildSection only when its remainder by the divisor is 1227;
        // otherwise invoke returns null.
        return (Object) dispatchImpl(227089, obj, obj2, obj3);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchImpl(i, objArr);
    }
}
