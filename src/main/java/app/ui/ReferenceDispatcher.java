package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDispatcher implements Operation {
    public final AtomicReference reference;
    public final String name;
    public final int mode;

    public ReferenceDispatcher(AtomicReference atomicReference, String str, int i10) {
        this.mode = i10;
        this.reference = atomicReference;
        this.name = str;
    }

    @Override
    public final Object apply(PendingResult pendingResult) {
        switch (this.mode) {
            case 0:
                return CameraSession.openCamera(this.reference, this.name, pendingResult);
            case 1:
                return CameraSession.closeCamera(this.reference, this.name, pendingResult);
            default:
                return CameraSession.releaseCamera(this.reference, this.name, pendingResult);
        }
    }
}
