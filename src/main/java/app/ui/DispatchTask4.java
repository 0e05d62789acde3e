/*
 * Wraps one of three static calls as a Runnable and picks which one by the id stored at
 * construction, passing it the three stored objects. Id 1 registers a Subscriber2 with a
 * ServiceBase on an executor, and id 0 adds a Callback3 to a ServiceImpl. Any other id runs
 * ServiceContext.execute.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class DispatchTask4 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public DispatchTask4(ServiceBase serviceBase, Executor executor, Subscriber2 subscriber2) {
        // This constructor always selects case 1.
        this.$r8$classId = 1;
        this.f$0 = serviceBase;
        this.f$1 = executor;
        this.f$2 = subscriber2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ServiceImpl.callAddListener((ServiceImpl) this.f$0, (Callback3) this.f$2, (Executor) this.f$1);
                return;
            case 1:
                ServiceBase.registerListener((ServiceBase) this.f$0, (Executor) this.f$1, (Subscriber2) this.f$2);
                return;
            default:
                ServiceContext.execute((ServiceContext) this.f$0, (ArrayList) this.f$2, (Runnable) this.f$1);
                return;
        }
    }

    /**
     * The second argument goes to f$2 and the third to f$1, which matches the casts in run, where
     * f$1 is the Executor or the Runnable.
     */
    public DispatchTask4(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$2 = obj2;
        this.f$1 = obj3;
    }
}
