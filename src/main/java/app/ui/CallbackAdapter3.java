package app.ui;

/**
 * A {@link FutureTransform} that forwards to one of the {@link AttrCacheLoader} loaders,
 * selected by {@code mOp}.
 */
public final class CallbackAdapter3 implements FutureTransform {

    public final int mOp;
    public final AttrCacheLoader loader;

    public CallbackAdapter3(AttrCacheLoader loader, int i) {
        this.mOp = i;
        this.loader = loader;
    }

    @Override
    public final PendingFuture apply(Object obj) {
        switch (this.mOp) {
            case 0:
                return AttrCacheLoader.loadA(this.loader, (Void) obj);
            case 1:
                return AttrCacheLoader.loadB(this.loader, (Void) obj);
            case 2:
                return AttrCacheLoader.loadC(this.loader, (Void) obj);
            default:
                return AttrCacheLoader.loadD(this.loader, (Void) obj);
        }
    }
}
