package app.ui;

public final class DispatchAction3 implements EventListener2 {
    public final int index;
    public final ImageProxy first;
    public final ImageProxy second;

    public DispatchAction3(ImageProxy first, ImageProxy second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void apply(ImageProxy arg) {
        // Index 0 goes to applyFirst, and every other value, negatives included, goes to
        // applySecond.
        switch(this.index) {
            case 0:
                Downsampler.applyFirst(this.first, this.second, arg);
                return;
            default:
                Downsampler.applySecond(this.first, this.second, arg);
        }
    }
}
