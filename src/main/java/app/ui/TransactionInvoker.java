/*
 * Holds the arguments captured by one of two constructors and, when invoked with three arguments,
 * builds a transaction item from them. The kind field records which constructor ran and decides
 * how payload and extra are cast: kind 0 forwards to TransactionItemFactory, kind 1 to
 * TransactionRenderer. Both invoke and invokeWithArgs go through dispatch, whose selector is
 * reduced modulo a runtime value; only a result of 1227 builds an item, and every other result
 * yields null.
 */
package app.ui;

import com.weltatro.cava.orderdetails.MultiTransaction;

import java.util.List;

public final class TransactionInvoker implements Function3 {

    public final boolean flag;

    public final Object payload;

    public final String name;

    public final Object extra;

    public final int kind; // which constructor built this instance

    public TransactionInvoker(String name, boolean flag, SingleArgFunction inner, String tail) {
        this.kind = 0; // variant A
        this.name = name;
        this.flag = flag;
        this.payload = inner;
        this.extra = tail;
    }

    public TransactionInvoker(boolean flag, MultiTransaction tx, String name, List items) {
        this.kind = 1; // variant B
        this.flag = flag;
        this.extra = tx;
        this.name = name;
        this.payload = items;
    }

    private Object dispatch(int a, Object... args) {
        switch (a % (SlotStore.next() ^ 0x866613cd)) {
            case 1227: {
                // The three arguments must be an ActionContext, a Composer and an int in that
                // order; other types fail the casts below.
                Object t1 = args[0];
                Object t2 = args[1];
                Object t3 = args[2];
                if (kind == 0) {
                    SingleArgFunction inner = (SingleArgFunction) payload;
                    String tail = (String) extra;
                    return TransactionItemFactory.makeTransactionItem(name, flag, inner, tail, (ActionContext) t1, (Composer) t2, (int) t3);
                } else {
                    MultiTransaction tx = (MultiTransaction) extra;
                    List list = (List) payload;
                    return TransactionRenderer.buildTransactionItem(flag, tx, name, list, (ActionContext) t1, (Composer) t2, (int) t3);
                }
            }
            default:
                return null;
        }
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return (Object) dispatch(532667, p1, p2, p3);
    }
    @Override
    public Object invokeWithArgs(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
