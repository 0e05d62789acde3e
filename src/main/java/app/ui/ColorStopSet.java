package app.ui;

public final class ColorStopSet {
    public final int id;
    public final int[] colors;
    public final _u1acbu1adbu1ace[] stops;

    public int[] getColors() {
        return this.colors;
    }

    public int getId() {
        return this.id;
    }

    public _u1acbu1adbu1ace[] getStops() {
        return this.stops;
    }

    public ColorStopSet(int id, int[] iArr, int i, int i2, int i3) {
        this.id = id;
        this.colors = iArr;
        float f;
        this.stops = new _u1acbu1adbu1ace[]{new _u1acbu1adbu1ace(i, f = i3), new _u1acbu1adbu1ace(i2, f)};
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ColorStopSet)) {
            return false;
        }
        ColorStopSet other = (ColorStopSet) obj;
        return this.id == other.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
