package app.ui;

public class MatchFlags {
    public int rangeStart;
    public int rangeEnd;
    public int itemStart;
    public int itemEnd;
    // each nibble holds the accepted comparison results (1 greater, 2 equal, 4 less) for one bound pair
    public int flags = 0;

    public int compareBounds(int i, int i2) {
        return i > i2 ? 1 : i == i2 ? 2 : 4;
    }

    public boolean matches() {
        if ((this.flags & 7) != 0 && (this.flags & compareBounds(this.itemStart, this.rangeStart)) == 0) {
            return false;
        }
        if ((this.flags & 0x70) != 0 && (this.flags & (compareBounds(this.itemStart, this.rangeEnd) << 4)) == 0) {
            return false;
        }
        if ((this.flags & 0x700) != 0 && (this.flags & (compareBounds(this.itemEnd, this.rangeStart) << 8)) == 0) {
            return false;
        }
        return (this.flags & 0x7000) == 0 || (this.flags & (compareBounds(this.itemEnd, this.rangeEnd) << 12)) != 0;
    }

    public void clear() {
        this.flags = 0;
    }

    public void addFlags(int i) {
        this.flags |= i;
    }

    public void setBounds(int rangeStart, int rangeEnd, int itemStart, int itemEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.itemStart = itemStart;
        this.itemEnd = itemEnd;
    }
}
