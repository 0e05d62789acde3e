/*
 * Abstract view of a region of a ByteStore, given by a start offset and a length; subclasses
 * render themselves by appending to a StringBuilder, and toString reuses that.
 */
package app.ui;

public abstract class Descriptor2 {
    public ByteStore owner;
    public int start;
    public int length;

    public Descriptor2(ByteStore byteStore, int start, int length) {
        this.owner = byteStore;
        this.start = start;
        this.length = length;
    }

    @Override
    public String toString() {
        return appendTo(new StringBuilder(128)).toString();
    }

    public abstract StringBuilder appendTo(StringBuilder builder);
}
