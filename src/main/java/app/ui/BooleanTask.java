package app.ui;

import java.util.concurrent.Callable;

public final class BooleanTask implements Callable {
    public final int first;
    public final MessageWorker owner;
    public final int second;
    public final int mode;

    public BooleanTask(MessageWorker messageWorker, int i10, int i11, int i12) {
        this.mode = i12;
        this.owner = messageWorker;
        this.first = i10;
        this.second = i11;
    }

    // calls are routed through a keyed switch
    private Object invoke(int i10, Object... objArr) {
        switch (i10 % (0x866613cd ^ DispatchKey.nextInt())) {
            case 420:
                {
                    Boolean result;
                    switch (this.mode) {
                        case 0:
                            result = PassiveLivenessSession.queryFrame((PassiveLivenessSession) this.owner, this.first, this.second);
                            break;
                        default:
                            result = FaceLivenessTask.queryFrame((FaceLivenessTask) this.owner, this.first, this.second);
                            break;
                    }
                    return result;
                }
            default:
                return null;
        }
    }

    @Override
    public final Object call() {
        return invoke(299355);
    }

    public Object dispatch(int i10, Object... objArr) {
        return invoke(i10, objArr);
    }
}
